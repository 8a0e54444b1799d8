/*
 * An órgão or unidade gestora, which remessas, quadros, folhas and configurations point at. In XML
 * it travels as its codigo, the element's text, with the id as an attribute so that the unit read
 * from a file points at the stored row; ValidateXML compares that text with the configured codigo.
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

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Stored in the unidade table and read from or written to XML with one mapping. Equality and the
 * hash use only the id, so the codigo and nome never decide whether two units match.
 */
@Root
@Entity
@Table(name = "unidade")
@SequenceGenerator(name = "sq_unidade", sequenceName = "sq_unidade")
public class Unidade extends AbstractPersistente {

	@Id
	@Column(name = "id_unidade", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_unidade")
	@Attribute
	private Long id;

	/**
	 * Required by the column and carried as the element's own text, so in XML the unit is its bare
	 * codigo inside its element.
	 */
	@Column(nullable = false)
	@Text
	private String codigo;

	/**
	 * Optional in XML, but validate still warns when it is missing.
	 */
	@Column
	@Attribute(required = false)
	private String nome;

	public Unidade() {
	}

	public Unidade(Long id) {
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

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	@Override
	public boolean isNew() {
		// A null id and an id of 0 both count as not yet stored.
		return id == null || id.equals(0L);
	}

	@Override
	public List<Message> validate() {
		// Each missing field adds its own WARN, so a unit lacking both codigo and nome gets two
		// messages. An empty list means it passed.
		List<Message> result = new ArrayList<Message>();
		if (ValidatorUtil.isEmpty(getCodigo())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "Código" }));
		}
		if (ValidatorUtil.isEmpty(getNome())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "Nome" }));
		}
		return result;
	}

	@Override
	public String toString() {
		// String concatenation prints a missing part as null, as in "1001 - null".
		return codigo + " - " + nome;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Computed in long and then cut to int: id 5 gives 31 * 1 + 5 = 36.
		long result = 1;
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
		Unidade other = (Unidade) obj;
		// Two units whose ids are both null compare equal. Otherwise the ids must be equal.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
