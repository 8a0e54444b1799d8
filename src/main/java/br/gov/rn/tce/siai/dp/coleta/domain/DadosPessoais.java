/*
 * Personal data of a servidor or pensionista, owned one-to-one by it and saved, copied and removed
 * along with it. Its id does not travel in XML, while escolaridade, estado civil and banco are
 * lookups that travel with the id of their stored row. The remittance checks on these fields live
 * in ServidorValidator and PensionistaValidator; validate only reports the name and CPF.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Mapped to table dados_pessoais with ids drawn from sq_dados_pessoais. Implementing Cloneable is
 * what lets getClone call Object.clone without it throwing CloneNotSupportedException.
 */
@Root
@Entity
@Table(name = "dados_pessoais")
@SequenceGenerator(name = "sq_dados_pessoais", sequenceName = "sq_dados_pessoais")
public class DadosPessoais extends AbstractPersistente implements Cloneable {

	/**
	 * Has no XML annotation, so the id is neither written nor read. An instance read from a file
	 * comes back with a null id, and isNew reports it as new.
	 */
	@Id
	@Column(name = "id_dados_pessoais", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_dados_pessoais")
	private Long id;

	/**
	 * nome and cpf are required elements, so reading XML that lacks either fails, while every
	 * other element here may be absent.
	 */
	@Column
	@Element
	private String nome;

	@Column
	@Element
	private String cpf;

	/**
	 * TemporalType.DATE stores only the day, so any time of day on the Date is dropped once saved
	 * and reloaded.
	 */
	@Column(name = "data_nascimento")
	@Temporal(TemporalType.DATE)
	@Element(required = false)
	private Date dataNascimento;

	/**
	 * A single character with no check here on which values are allowed; the same holds for pne.
	 */
	@Column
	@Element(required = false)
	private Character sexo;

	@Column
	@Element(required = false)
	private Character pne;

	@Column(name = "nome_mae")
	@Element(required = false)
	private String nomeMae;

	@Column
	@Element(required = false)
	private String identidade;

	@Column(name = "titulo_eleitor")
	@Element(required = false)
	private String tituloEleitor;

	@Column(name = "pis_pasep")
	@Element(required = false)
	private String pisPasep;

	/**
	 * A plain many-to-one with no cascade, so saving this entity does not save the lookup; it has
	 * to point at a stored row. The same holds for estadoCivil and banco.
	 */
	@ManyToOne
	@JoinColumn(name = "id_escolaridade")
	@Element(required = false)
	private Escolaridade escolaridade;

	@ManyToOne
	@JoinColumn(name = "id_estado_civil")
	@Element(required = false)
	private EstadoCivil estadoCivil;

	@ManyToOne
	@JoinColumn(name = "id_banco")
	@Element(required = false)
	private Banco banco;

	/**
	 * agencia and conta are free text, and validate does not look at them.
	 */
	@Column
	@Element(required = false)
	private String agencia;

	@Column
	@Element(required = false)
	private String conta;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public Character getSexo() {
		return sexo;
	}

	public void setSexo(Character sexo) {
		this.sexo = sexo;
	}

	public Character getPne() {
		return pne;
	}

	public void setPne(Character pne) {
		this.pne = pne;
	}

	public String getNomeMae() {
		return nomeMae;
	}

	public void setNomeMae(String nomeMae) {
		this.nomeMae = nomeMae;
	}

	public String getIdentidade() {
		return identidade;
	}

	public void setIdentidade(String identidade) {
		this.identidade = identidade;
	}

	public String getTituloEleitor() {
		return tituloEleitor;
	}

	public void setTituloEleitor(String tituloEleitor) {
		this.tituloEleitor = tituloEleitor;
	}

	public String getPisPasep() {
		return pisPasep;
	}

	public void setPisPasep(String pisPasep) {
		this.pisPasep = pisPasep;
	}

	public Escolaridade getEscolaridade() {
		return escolaridade;
	}

	public void setEscolaridade(Escolaridade escolaridade) {
		this.escolaridade = escolaridade;
	}

	public EstadoCivil getEstadoCivil() {
		return estadoCivil;
	}

	public void setEstadoCivil(EstadoCivil estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	public Banco getBanco() {
		return banco;
	}

	public void setBanco(Banco banco) {
		this.banco = banco;
	}

	public String getAgencia() {
		return agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public String getConta() {
		return conta;
	}

	public void setConta(String conta) {
		this.conta = conta;
	}

	@Override
	public boolean isNew() {
		// An id of 0 counts as unsaved just like null, so a zero set anywhere makes the entity
		// look new.
		return id == null || id.equals(0L);
	}

	@Override
	public List<Message> validate() {
		List<Message> result = new ArrayList<Message>();
		// Problems are collected as WARN messages rather than thrown. An empty list means nome is
		// filled and the CPF passes ValidatorUtil.isCPFValido.
		if (ValidatorUtil.isEmpty(getNome())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "Nome" }));
		}
		// A CPF that fails validation is reported with the same required-field message key as a
		// missing one, labelled CPF.
		if (!ValidatorUtil.isCPFValido(getCpf())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "CPF" }));
		}
		return result;
	}

	@Override
	public String toString() {
		// Prints only id, nome and cpf; the other personal fields stay out of the text.
		return "DadosPessoais{" + "id=" + id + ", nome=" + nome + ", cpf=" + cpf + '}';
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		long result = 1;
		// The result is 31 plus the id: id 10 gives 41, and a null id gives 31. The cast to int
		// keeps the low 32 bits, so ids 5 and 2^32+5 both hash to 36.
		result = prime * result + ((id == null) ? 0 : id.longValue());
		return (int) result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass means an instance of a subclass or proxy never equals a plain
		// instance with the same id.
		if (getClass() != obj.getClass())
			return false;
		DadosPessoais other = (DadosPessoais) obj;
		// Two instances with null ids compare equal, so unsaved objects cannot be told apart by
		// equals or hashCode.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * Unsaved shallow copy: the lookups stay shared, which is right for references.
	 */
	public DadosPessoais getClone() throws CloneNotSupportedException {
		// Object.clone copies each field as it is, so strings, dates and lookup references are the
		// same objects in both instances.
		DadosPessoais clone = (DadosPessoais) this.clone();
		// Clearing the id makes isNew true on the copy, so saving it inserts a new row instead of
		// updating the original.
		clone.setId(null);
		return clone;
	}
}
