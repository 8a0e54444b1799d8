/*
 * Lookup table of the remessa's situations, with fixed ids: 1 aberta, 2 gravada, 3 enviada, 4
 * pendente, 5 processada, 6 arquivada.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
@Entity
@Table(name = "situacao_remessa")
public class SituacaoRemessa extends AbstractTabelaApoio {

	/**
	 * Assigned, not generated: the code names these ids. Written to XML as an attribute.
	 */
	@Id
	@Column(name = "id_situacao_remessa", nullable = false, unique = true)
	@Attribute
	private Long id;

	public SituacaoRemessa() {
	}

	public SituacaoRemessa(Long id) {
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
