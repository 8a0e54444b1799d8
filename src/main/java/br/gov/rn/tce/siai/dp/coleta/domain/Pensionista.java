/*
 * Maps a pension beneficiary to the pensionista table and to XML, joining personal data, a
 * registration string, the pension start date and type, an optional pension founder and the staff
 * framework it belongs to. Personal data and the founder are owned one-to-one: they load eagerly
 * and are saved and removed along with the beneficiary. validate collects an error for a missing
 * staff framework plus warnings for missing personal data, name or CPF, and getClone builds an
 * unsaved copy with its own personal data and founder.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

import org.alfredlibrary.validadores.CPF;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
@Entity
@Table(name = "pensionista")
@SequenceGenerator(name = "sq_pensionista", sequenceName = "sq_pensionista")
public class Pensionista extends AbstractPersistente implements Cloneable {

	@Id
	@Column(name = "id_pensionista", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_pensionista")
	private Long id;

	/**
	 * CascadeType.ALL with orphanRemoval means replacing this object deletes the old DadosPessoais
	 * row when flushed.
	 */
	@NotNull
	@OneToOne(fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "id_dados_pessoais")
	@Element
	private DadosPessoais dadosPessoais;

	@Column
	@Element
	private String matricula;

	/**
	 * Stored as a date only, with the time part dropped by TemporalType.DATE.
	 */
	@NotNull
	@Column(name = "data_inicio_pensao")
	@Temporal(TemporalType.DATE)
	@Element
	private Date dataInicioPensao;

	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_tipo_pensao")
	@Element
	private TipoPensao tipoPensao;

	@OneToOne(fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
	@JoinColumn(name = "id_instituidor_pensao")
	@Element(required = false)
	private InstituidorPensao instituidorPensao;

	/**
	 * Has no XML mapping, so the caller sets it before validate, which reports its absence as an
	 * ERROR.
	 */
	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_quadro_funcional")
	private QuadroFuncional quadroFuncional;

	public Pensionista() {
		super();
	}

	public Pensionista(Long id) {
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

	public DadosPessoais getDadosPessoais() {
		return dadosPessoais;
	}

	public void setDadosPessoais(DadosPessoais dadosPessoais) {
		this.dadosPessoais = dadosPessoais;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public Date getDataInicioPensao() {
		return dataInicioPensao;
	}

	public void setDataInicioPensao(Date dataInicioPensao) {
		this.dataInicioPensao = dataInicioPensao;
	}

	public TipoPensao getTipoPensao() {
		return tipoPensao;
	}

	public void setTipoPensao(TipoPensao tipoPensao) {
		this.tipoPensao = tipoPensao;
	}

	public InstituidorPensao getInstituidorPensao() {
		return instituidorPensao;
	}

	public void setInstituidorPensao(InstituidorPensao instituidorPensao) {
		this.instituidorPensao = instituidorPensao;
	}

	public QuadroFuncional getQuadroFuncional() {
		return quadroFuncional;
	}

	public void setQuadroFuncional(QuadroFuncional quadroFuncional) {
		this.quadroFuncional = quadroFuncional;
	}

	@Override
	public boolean isNew() {
		return (id == null || id.equals(0L));
	}

	@Override
	public List<Message> validate() {
		List<Message> result = new ArrayList<Message>();
		// This check is independent of the personal-data checks, so a missing framework and a bad
		// CPF together yield an ERROR followed by a WARN.
		if (getQuadroFuncional() == null) {
			result.add(new DefaultMessage("{generic.validator.field.required}",
					SeverityType.ERROR, new Object[] { "Quadro Funcional" }));
		}
		if (ValidatorUtil.isEmpty(getDadosPessoais())) {
			result.add(new DefaultMessage("{generic.validator.field.required}",
					SeverityType.WARN, new Object[] { "Dados Pessoais" }));
		} else {
			if (ValidatorUtil.isEmpty(getDadosPessoais().getNome())) {
				result.add(new DefaultMessage("{generic.validator.field.required}",
						SeverityType.WARN, new Object[] { "Nome" }));
			}
			// An empty CPF and one rejected by CPF.isValido produce the same message key with CPF
			// as argument, so the message does not tell the two apart.
			if (ValidatorUtil.isEmpty(getDadosPessoais().getCpf())) {
				result.add(new DefaultMessage("{generic.validator.field.required}",
						SeverityType.WARN, new Object[] { "CPF" }));
			} else if (!CPF.isValido(getDadosPessoais().getCpf())) {
				result.add(new DefaultMessage("{generic.validator.field.required}",
						SeverityType.WARN, new Object[] { "CPF" }));
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return "Pensionista{" + "id=" + id + ", matricula="+matricula+", tipoPensao="
				+ tipoPensao + ", dataInicioPensao=" + dataInicioPensao + '}';
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		long result = 1;
		// 31 plus the id, narrowed to int; a null id gives 31.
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
		Pensionista other = (Pensionista) obj;
		// Compares ids only, so two unsaved instances with null ids are equal.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}
	
	public Pensionista getClone() throws CloneNotSupportedException {
		// Object.clone shares tipoPensao and quadroFuncional with the original; clearing id marks
		// the copy as new.
		Pensionista clone = (Pensionista) this.clone();
		clone.setId(null);
		// Requires non-null personal data, since getClone is called on it directly; the founder is
		// optional and copied only when present.
		clone.setDadosPessoais(clone.getDadosPessoais().getClone());
		if (ValidatorUtil.isNotEmpty(clone.getInstituidorPensao())) {
			clone.setInstituidorPensao(clone.getInstituidorPensao().getClone());
		}
		return clone;
	}
}
