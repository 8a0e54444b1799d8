/*
 * Lookup table of the ways a servidor is admitted.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
@Entity
@Table(name = "forma_ingresso")
@SequenceGenerator(name = "sq_forma_ingresso", sequenceName = "sq_forma_ingresso")
public class FormaIngresso extends AbstractTabelaApoio {

	/**
	 * Drawn from its sequence; written to XML as an attribute, so that a reference read from a
	 * file points at the stored row.
	 */
	@Id
	@Column(name = "id_forma_ingresso", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_forma_ingresso")
	@Attribute
	private Long id;

	public FormaIngresso() {
	}

	public FormaIngresso(Long id) {
		this.id = id;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}
}
