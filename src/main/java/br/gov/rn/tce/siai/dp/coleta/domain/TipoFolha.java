/*
 * Lookup table of the kinds of folha; the folha's XML carries only its id, in the tipoFolha
 * attribute.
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
@Table(name = "tipo_folha")
@SequenceGenerator(name = "sq_tipo_folha", sequenceName = "sq_tipo_folha")
public class TipoFolha extends AbstractTabelaApoio {

	/**
	 * Drawn from its sequence; written to XML as an attribute, so that a reference read from a
	 * file points at the stored row.
	 */
	@Id
	@Column(name = "id_tipo_folha", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_tipo_folha")
	@Attribute
	private Long id;

	public TipoFolha() {
	}

	public TipoFolha(Long id) {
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
