/*
 * The person whose death or right gave rise to a pension, owned one-to-one by the Pensionista and
 * saved, copied and removed along with it. Its id does not travel in XML.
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
 * Mapped to instituidor_pensao with ids from sq_instituidor_pensao. Implementing Cloneable lets
 * getClone call Object.clone without it throwing.
 */
@Root
@Entity
@Table(name = "instituidor_pensao")
@SequenceGenerator(name = "sq_instituidor_pensao", sequenceName = "sq_instituidor_pensao")
public class InstituidorPensao extends AbstractPersistente implements Cloneable {

	/**
	 * No XML annotation, so the id is neither written nor read; an instance loaded from a file
	 * comes back new.
	 */
	@Id
	@Column(name = "id_instituidor_pensao", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_instituidor_pensao")
	private Long id;

	/**
	 * nome and cpf are required XML elements, so a file missing either fails to read; matricula
	 * may be absent.
	 */
	@Column
	@Element
	private String nome;

	@Column
	@Element
	private String cpf;

	/**
	 * Optional and not checked by validate.
	 */
	@Column
	@Element(required = false)
	private String matricula;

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

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	@Override
	public boolean isNew() {
		// Null or 0 both mean unsaved.
		return id == null || id.equals(0L);
	}

	@Override
	public List<Message> validate() {
		List<Message> result = new ArrayList<Message>();
		// Reports warnings instead of throwing, with labels naming the instituidor so these
		// messages read apart from other people's name and CPF warnings.
		if (ValidatorUtil.isEmpty(getNome())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "Nome do Instituidor" }));
		}
		// A CPF that fails validation gets the same required-field key as a missing one.
		if (!ValidatorUtil.isCPFValido(getCpf())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "CPF do Instituidor" }));
		}
		return result;
	}

	@Override
	public String toString() {
		return "InstituidorPensao{" + "id=" + id + ", nome=" + nome + ", cpf=" + cpf + '}';
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		long result = 1;
		// The hash is 31 plus the id: id 7 gives 38, and a null id gives 31.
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
		InstituidorPensao other = (InstituidorPensao) obj;
		// Instances are equal when they are of the same class and their ids are equal or both
		// null.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	public InstituidorPensao getClone() throws CloneNotSupportedException {
		// Shallow copy; the three strings are shared with the original.
		InstituidorPensao clone = (InstituidorPensao) this.clone();
		// A null id makes the copy new, so saving it inserts a separate row.
		clone.setId(null);
		return clone;
	}
}
