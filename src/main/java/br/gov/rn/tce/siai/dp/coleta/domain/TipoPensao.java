/*
 * Lookup table of the kinds of pension; a previdenciária pension needs its instituidor.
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
@Table(name = "tipo_pensao")
@SequenceGenerator(name = "sq_tipo_pensao", sequenceName = "sq_tipo_pensao")
public class TipoPensao extends AbstractTabelaApoio {

	/**
	 * Drawn from its sequence; written to XML as an attribute, so that a reference read from a
	 * file points at the stored row.
	 */
	@Id
	@Column(name = "id_tipo_pensao", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_tipo_pensao")
	@Attribute
	private Long id;

	@Column
	@Attribute(required = false)
	private boolean previdenciaria;

	public TipoPensao() {
	}

	public TipoPensao(Long id) {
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

	public boolean isPrevidenciaria() {
		return previdenciaria;
	}

	public void setPrevidenciaria(boolean previdenciaria) {
		this.previdenciaria = previdenciaria;
	}
}
