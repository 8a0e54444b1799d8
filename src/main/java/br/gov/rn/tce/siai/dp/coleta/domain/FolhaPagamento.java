/*
 * Maps a payroll sheet to the folha_pagamento table through JPA and to XML through Simple XML,
 * linking year, month, sheet type, managing unit and funding source to its Contracheque rows and
 * owning Remessa. In XML the type appears only as the numeric tipoFolha attribute, which the
 * accessor pair routes into a TipoFolha. Totals count only contracheques with a positive id,
 * getClone builds an unsaved copy with copied contracheques, and equality and hash rest on id
 * alone.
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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
@Entity
@Table(name = "folha_pagamento")
@SequenceGenerator(name = "sq_folha_pagamento", sequenceName = "sq_folha_pagamento")
public class FolhaPagamento extends AbstractPersistente implements Cloneable {

	/**
	 * Primary key drawn from the sq_folha_pagamento sequence; null or 0 means not yet stored, as
	 * isNew checks.
	 */
	@Id
	@Column(name = "id_folha_pagamento", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_folha_pagamento")
	private Long id;

	@NotNull
	@Column
	@Attribute
	private int ano;

	@NotNull
	@Column
	@Attribute
	private int mes;

	/**
	 * Has no XML mapping of its own; it is filled from the tipoFolha attribute through
	 * setIdTipoFolha.
	 */
	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_tipo_folha")
	private TipoFolha tipo;

	@NotNull
	@ManyToOne
	@JoinColumn(name = "codigo_unidade_gestora", nullable = false)
	@Element
	private Unidade unidadeGestora = new Unidade();

	@Column(name = "fonte_recurso")
	@Element(required = false)
	private String fonteRecurso;

	/**
	 * Inverse side of Contracheque.folhaPagamento; with orphanRemoval, a contracheque dropped from
	 * this list is deleted by JPA once the owner is flushed.
	 */
	@OneToMany(mappedBy = "folhaPagamento", orphanRemoval = true)
	@ElementList
	private List<Contracheque> contracheques = new ArrayList<Contracheque>();

	/**
	 * Has no XML mapping, so the caller must set it before validate, which reports its absence as
	 * an error.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "id_remessa", nullable = false)
	private Remessa remessa;

	public FolhaPagamento() {
		super();
	}

	public FolhaPagamento(long id) {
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

	public int getMes() {
		return mes;
	}

	public void setMes(int mes) {
		this.mes = mes;
	}

	public int getAno() {
		return ano;
	}

	public void setAno(int ano) {
		this.ano = ano;
	}

	public String getMesAnoString() {
		// Picks the Mes constant by position: mes 3 gives the third constant, and 0 or a month
		// beyond the constant count throws ArrayIndexOutOfBoundsException.
		return (Mes.values()[getMes() - 1].name()) + "/" + getAno();
	}
	
	@Attribute(name = "tipoFolha")	
	public Long getIdTipoFolha() {
		// Reading the attribute creates an empty TipoFolha when none is set, so serializing leaves
		// tipo non-null and returns that new instance's id.
		if (tipo == null) {
			tipo = new TipoFolha();
		}
		return tipo.getId();
	}

	@Attribute(name = "tipoFolha")
	public void setIdTipoFolha(Long idTipoFolha) {
		if (tipo == null) {
			tipo = new TipoFolha();
		}
		tipo.setId(idTipoFolha);
	}
	
	public TipoFolha getTipo() {
		return tipo;
	}

	public void setTipo(TipoFolha tipo) {
		this.tipo = tipo;
	}

	public Unidade getUnidadeGestora() {
		return unidadeGestora;
	}

	public void setUnidadeGestora(Unidade unidadeGestora) {
		this.unidadeGestora = unidadeGestora;
	}

	public List<Contracheque> getContracheques() {
		return contracheques;
	}

	public void setContracheques(List<Contracheque> contracheques) {
		this.contracheques = contracheques;
	}

	public String getFonteRecurso() {
		return fonteRecurso;
	}

	public void addContracheque(Contracheque contracheque) {
		if (getContracheques() == null) {
			setContracheques(new ArrayList<Contracheque>());
		}
		// Sets the back reference first; Contracheque owns the relation, so without it the join
		// column would not be written.
		contracheque.setFolhaPagamento(this);
		getContracheques().add(contracheque);
	}

	public void setFonteRecurso(String fonteRecurso) {
		this.fonteRecurso = fonteRecurso;
	}

	@Override
	public boolean isNew() {
		return (id == null || id.equals(0L));
	}

	@Override
	public List<Message> validate() {
		List<Message> result = new ArrayList<Message>();
		// A missing Remessa is an ERROR; the managing unit is checked only when the Remessa is
		// open, and only as a WARN.
		if (getRemessa() == null) {
			result.add(new DefaultMessage("{generic.validator.field.required}",
					SeverityType.ERROR, new Object[] { "Remessa" }));
		} else {
			if (getRemessa().isAberta() && ValidatorUtil.isEmpty(getUnidadeGestora())) {
				result.add(new DefaultMessage("{generic.validator.field.required}",
						SeverityType.WARN, new Object[] { "Unidade Gestora" }));
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return "FolhaPagamento{" + "id=" + id + ", ano=" + ano + ", mes=" + mes
				+ ", tipoFolha=" + tipo + '}';
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		long result = 1;
		// 31 plus the id, narrowed to int: id 5 gives 36, and a null id gives 31.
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
		FolhaPagamento other = (FolhaPagamento) obj;
		// Equality follows id only, so two instances that both have a null id compare equal.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	public int getTotalContracheques() {
		int result = 0;
		for (Contracheque cc : getContracheques()) {
			// Counts only stored contracheques: ids 7, null and 0 give a total of 1.
			if (cc.getId() != null && cc.getId() > 0) {
				result++;
			}
		}
		return result;
	}

	public BigDecimal getTotalVantagens() {
		BigDecimal result = new BigDecimal(0d);
		for (Contracheque cc : getContracheques()) {
			// Same positive-id filter as getTotalContracheques, so unsaved rows add nothing to the
			// sum.
			if (cc.getId() != null && cc.getId() > 0) {
				result = result.add(cc.getTotalVantagens());
			}
		}
		return result;
	}

	public BigDecimal getTotalDescontos() {
		BigDecimal result = new BigDecimal(0d);
		for (Contracheque cc : getContracheques()) {
			if (cc.getId() != null && cc.getId() > 0) {
				result = result.add(cc.getTotalDescontos());
			}
		}
		return result;
	}

	public Remessa getRemessa() {
		return remessa;
	}

	public void setRemessa(Remessa remessa) {
		this.remessa = remessa;
	}
	
	public FolhaPagamento getClone() throws CloneNotSupportedException {
		// Object.clone copies fields shallowly, so tipo, unidadeGestora and remessa stay shared
		// with the original; clearing id makes the copy new for isNew.
		FolhaPagamento clone = (FolhaPagamento) this.clone();
		clone.setId(null);
		// The list is replaced in both branches so the copy never shares the original's list, and
		// each contracheque is copied through its own getClone and pointed at the copy.
		if (ValidatorUtil.isNotEmpty(clone.getContracheques())) {
			List<Contracheque> contracheques = new ArrayList<Contracheque>();
			for (Contracheque contracheque : clone.getContracheques()) {
				Contracheque copia = contracheque.getClone();
				copia.setFolhaPagamento(clone);
				contracheques.add(copia);
			}
			clone.setContracheques(contracheques);			
		} else {
			clone.setContracheques(new ArrayList<Contracheque>());
		}
		return clone;
	}
}
