/*
 * Another public post that a servidor holds, listed under the Servidor and owning the link to it
 * (Servidor.vinculos is mappedBy servidor). The servidor is not carried in XML: the owner sets it.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Stored in the vinculo table and read from XML as the orgao and cargo elements. Neither the id
 * nor the servidor is mapped to XML, so a vinculo read from a file arrives without both.
 * Implementing Cloneable lets getClone call Object.clone without an exception.
 */
@Root
@Entity
@Table(name = "vinculo")
@SequenceGenerator(name = "sq_vinculo", sequenceName = "sq_vinculo")
public class Vinculo extends AbstractPersistente implements Cloneable {

	/**
	 * Not an XML attribute, unlike the lookup tables, so every vinculo read from a file starts out
	 * new.
	 */
	@Id
	@Column(name = "id_vinculo", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_vinculo")
	private Long id;

	/**
	 * A required element, so Simple XML fails the read when it is absent. Validate also warns when
	 * it is empty.
	 */
	@Column
	@Element
	private String orgao;

	@Column
	@Element(required = false)
	private String cargo;

	/**
	 * Required by Bean Validation and by the column. This is the owning side of the link: this
	 * join column records which servidor the post belongs to.
	 */
	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_servidor", nullable = false)
	private Servidor servidor;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public String getOrgao() {
		return orgao;
	}

	public void setOrgao(String orgao) {
		this.orgao = orgao;
	}

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public Servidor getServidor() {
		return servidor;
	}

	public void setServidor(Servidor servidor) {
		this.servidor = servidor;
	}

	@Override
	public boolean isNew() {
		// A null id and an id of 0 both count as not yet stored.
		return id == null || id.equals(0L);
	}

	@Override
	public List<Message> validate() {
		// A missing servidor is an ERROR, while an empty orgao is only a WARN.
		List<Message> result = new ArrayList<Message>();
		if (getServidor() == null) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.ERROR, new Object[] { "Servidor" }));
		}
		if (ValidatorUtil.isEmpty(getOrgao())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "Órgão do Vínculo" }));
		}
		return result;
	}

	@Override
	public String toString() {
		// Leaves out the servidor, so printing a vinculo does not reach into its owner.
		return "Vinculo{" + "id=" + id + ", orgao=" + orgao + ", cargo=" + cargo + '}';
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		long result = 1;
		// Id 12 gives 31 + 12 = 43.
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
		Vinculo other = (Vinculo) obj;
		// Two vinculos without ids compare equal, such as two fresh clones.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * Shallow copy with the id cleared; the servidor stays shared until the new owner sets it.
	 */
	public Vinculo getClone() throws CloneNotSupportedException {
		// Object.clone copies every field as it stands, including the servidor reference.
		Vinculo clone = (Vinculo) this.clone();
		// With the id cleared, isNew reports true, and the clone no longer equals the original,
		// whose id is set.
		clone.setId(null);
		return clone;
	}
}
