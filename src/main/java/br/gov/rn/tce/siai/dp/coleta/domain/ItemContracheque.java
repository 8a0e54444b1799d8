/*
 * Maps one payroll line item to the item_contracheque table and to an XML element named item,
 * holding a value, an optional reference month and year, the item type and the owning
 * Contracheque. The type travels in XML only as the numeric codigo attribute, which getIdTipoItem
 * and setIdTipoItem route into a TipoItemContracheque. validate returns warnings instead of
 * throwing, getClone yields an unsaved shallow copy, and equality and hash rest on id alone.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Entity
@Table(name = "item_contracheque")
@SequenceGenerator(name = "sq_item_contracheque", sequenceName = "sq_item_contracheque")
@Root(name = "item")
public class ItemContracheque extends AbstractPersistente implements Cloneable {

	@Id
	@Column(name = "id_item_contracheque", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_item_contracheque")
	private Long id;

	/**
	 * Has no XML mapping of its own; it is set from the codigo attribute through setIdTipoItem.
	 */
	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_tipo_item_contracheque")
	private TipoItemContracheque tipo;

	@Column
	@NotNull
	@Attribute
	private BigDecimal valor;
	
	/**
	 * Optional in XML and nullable as Integer, so an item without a reference period stores null
	 * in mes_ref and ano_ref.
	 */
	@Column(name = "mes_ref")
	@Attribute(required = false)
	private Integer mesRef;
	
	@Column(name = "ano_ref")
	@Attribute(required = false)
	private Integer anoRef;

	/**
	 * Not read from XML; the owner must set it, and validate checks it before anything else.
	 */
	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_contracheque")
	private Contracheque contracheque;

	public ItemContracheque() {
	}

	public ItemContracheque(Long id) {
		this.id = id;
	}

	@Override
	public Long getId() {
		return this.id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public Contracheque getContracheque() {
		return contracheque;
	}

	public void setContracheque(Contracheque contracheque) {
		this.contracheque = contracheque;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	@Attribute(name = "codigo")	
	public Long getIdTipoItem() {
		// Creates an empty type when none exists, so reading the code for XML output leaves tipo
		// non-null.
		if (tipo == null) {
			tipo = new TipoItemContracheque();
		}
		return tipo.getId();
	}

	@Attribute(name = "codigo")
	public void setIdTipoItem(Long idTipoItem) {
		if (tipo == null) {
			tipo = new TipoItemContracheque();
		}
		tipo.setId(idTipoItem);
	}

	public TipoItemContracheque getTipo() {
		return tipo;
	}

	public void setTipo(TipoItemContracheque tipo) {
		this.tipo = tipo;
	}

	@Override
	public boolean isNew() {
		return (id == null || id.equals(0L));
	}

	@Override
	public List<Message> validate() {
		List<Message> result = new ArrayList<Message>();

		// Without an owning contracheque only that one warning is returned; the type and value
		// checks run only when it is present, giving up to two warnings.
		if (ValidatorUtil.isEmpty(getContracheque())) {
			result.add(new DefaultMessage("{generic.validator.field.required}",
					SeverityType.WARN, new Object[] { "Contracheque" }));
		} else {
			if (ValidatorUtil.isEmpty(getTipo())) {
				result.add(new DefaultMessage("{generic.validator.field.required}",
						SeverityType.WARN, new Object[] { "Código" }));
			}
			if (ValidatorUtil.isEmpty(getValor())) {
				result.add(new DefaultMessage("{generic.validator.field.required}",
						SeverityType.WARN, new Object[] { "Valor" }));
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return "ItemContracheque{" + "id=" + id + ", tipo="
				+ tipo + ", valor=" + valor + '}';
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		long result = 1;
		// 31 plus the id, narrowed to int: id 10 gives 41, and a null id gives 31.
		result = prime * result + ((id == null) ? 0 : id.longValue());
		return (int) result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ItemContracheque other = (ItemContracheque) obj;
		// Two items with null ids are equal, since only id is compared.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	public Integer getMesRef() {
		return mesRef;
	}

	public void setMesRef(Integer mesRef) {
		this.mesRef = mesRef;
	}

	public Integer getAnoRef() {
		return anoRef;
	}

	public void setAnoRef(Integer anoRef) {
		this.anoRef = anoRef;
	}
	
	public ItemContracheque getClone() throws CloneNotSupportedException {
		// Shallow copy: tipo and contracheque stay shared with the original, and clearing id makes
		// isNew true for the copy.
		ItemContracheque clone = (ItemContracheque) this.clone();
		clone.setId(null);
		return clone;
	}
}
