/*
 * A person answerable for a remessa or a configuration, owned one-to-one by it and saved, copied
 * and removed along with it. Its id does not travel in XML, so one read from a file is saved as a
 * new row. validate reports missing data as warnings.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Mapped to responsavel with ids from sq_responsavel. Implementing Cloneable lets getClone use
 * Object.clone; Exemplo relies on it to give the envio role its own copy.
 */
@Root
@Entity
@Table(name = "responsavel")
@SequenceGenerator(name = "sq_responsavel", sequenceName = "sq_responsavel")
public class Responsavel extends AbstractPersistente implements Cloneable {

	/**
	 * Not annotated for XML, so it is neither written nor read.
	 */
	@Id
	@Column(name = "id_responsavel", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_responsavel")
	private Long id;

	/**
	 * nome and cpf are required XML elements; cargo and email may be missing from a file.
	 */
	@Column
	@Element
	private String nome;

	@Column
	@Element
	private String cpf;

	/**
	 * Optional in XML but required by validate, so a file without cargo loads and then yields a
	 * warning.
	 */
	@Column
	@Element(required = false)
	private String cargo;

	/**
	 * Stored and carried in XML, but validate never checks it.
	 */
	@Column
	@Element(required = false)
	private String email;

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

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public boolean isNew() {
		// Null or 0 both count as unsaved.
		return id == null || id.equals(0L);
	}

	@Override
	public List<Message> validate() {
		List<Message> result = new ArrayList<Message>();
		// Every problem becomes a WARN message; an empty list means nome, a valid CPF and cargo
		// are all present.
		if (ValidatorUtil.isEmpty(getNome())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "Nome do Responsável" }));
		}
		// A CPF that fails ValidatorUtil.isCPFValido gets the same required-field key as a missing
		// one.
		if (!ValidatorUtil.isCPFValido(getCpf())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "CPF do Responsável" }));
		}
		if (ValidatorUtil.isEmpty(getCargo())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "Cargo do Responsável" }));
		}
		return result;
	}

	@Override
	public String toString() {
		return "Responsavel{" + "id=" + id + ", nome=" + nome + ", cpf=" + cpf + '}';
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		long result = 1;
		// The hash is 31 plus the id: id 3 gives 34, and a null id gives 31.
		result = prime * result + ((id == null) ? 0 : id.longValue());
		return (int) result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Responsavel other = (Responsavel) obj;
		// Two unsaved instances with null ids compare equal.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * An unsaved copy: every field is a value, so the shallow Object.clone is enough.
	 */
	public Responsavel getClone() throws CloneNotSupportedException {
		Responsavel clone = (Responsavel) this.clone();
		// Clearing the id makes the copy new, so the geral and envio roles end up as two rows even
		// when they hold the same person.
		clone.setId(null);
		return clone;
	}
}
