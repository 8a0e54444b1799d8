/*
 * Lookup table of the kinds of remessa, with fixed ids: 1 quadro funcional, 2 folha de
 * pagamento.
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
@Table(name = "tipo_remessa")
public class TipoRemessa extends AbstractTabelaApoio {

	/**
	 * Assigned, not generated: the code names these ids. Written to XML as an attribute.
	 */
	@Id
	@Column(name = "id_tipo_remessa", nullable = false, unique = true)
	@Attribute
	private Long id;

	public TipoRemessa() {
	}

	public TipoRemessa(Long id) {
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
