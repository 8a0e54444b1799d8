/*
 * Lookup table of the kinds of contracheque item; each kind says whether it counts in the
 * discounts total, in the earnings total, or in neither. The item's XML carries only its id, in
 * the codigo attribute.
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
@Table(name = "tipo_item_contracheque")
@SequenceGenerator(name = "sq_tipo_item_contracheque", sequenceName = "sq_tipo_item_contracheque")
public class TipoItemContracheque extends AbstractTabelaApoio {

	/**
	 * Drawn from its sequence; written to XML as an attribute, so that a reference read from a
	 * file points at the stored row.
	 */
	@Id
	@Column(name = "id_tipo_item_contracheque", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_tipo_item_contracheque")
	@Attribute
	private Long id;

	@Column
	@Attribute(required = false)
	private boolean desconto;

	@Column
	@Attribute(required = false)
	private boolean vantagem;

	public TipoItemContracheque() {
	}

	public TipoItemContracheque(Long id) {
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

	public boolean isDesconto() {
		return desconto;
	}

	public void setDesconto(boolean desconto) {
		this.desconto = desconto;
	}

	public boolean isVantagem() {
		return vantagem;
	}

	public void setVantagem(boolean vantagem) {
		this.vantagem = vantagem;
	}
}
