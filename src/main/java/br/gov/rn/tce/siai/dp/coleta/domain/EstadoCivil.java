/*
 * Lookup table of the marital states in the dados pessoais.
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
@Table(name = "estado_civil")
@SequenceGenerator(name = "sq_estado_civil", sequenceName = "sq_estado_civil")
public class EstadoCivil extends AbstractTabelaApoio {

	/**
	 * Drawn from its sequence; written to XML as an attribute, so that a reference read from a
	 * file points at the stored row.
	 */
	@Id
	@Column(name = "id_estado_civil", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_estado_civil")
	@Attribute
	private Long id;

	public EstadoCivil() {
	}

	public EstadoCivil(Long id) {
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
