/*
 * Lookup table of the servidor's legal regimes.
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
@Table(name = "regime_juridico")
@SequenceGenerator(name = "sq_regime_juridico", sequenceName = "sq_regime_juridico")
public class RegimeJuridico extends AbstractTabelaApoio {

	/**
	 * Drawn from its sequence; written to XML as an attribute, so that a reference read from a
	 * file points at the stored row.
	 */
	@Id
	@Column(name = "id_regime_juridico", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_regime_juridico")
	@Attribute
	private Long id;

	public RegimeJuridico() {
	}

	public RegimeJuridico(Long id) {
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
