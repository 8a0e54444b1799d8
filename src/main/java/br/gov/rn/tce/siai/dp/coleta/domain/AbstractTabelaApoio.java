/*
 * Base of the lookup tables (escolaridade, tipos, situações...): a description, and the id that
 * each subclass maps with its own column and sequence. Equality and hash rest on the class and the
 * id alone, as in the other entities.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.simpleframework.xml.Attribute;

@MappedSuperclass
public abstract class AbstractTabelaApoio extends AbstractPersistente {

	@Column
	@Attribute(required = false)
	private String descricao;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public boolean isNew() {
		return getId() == null || getId().equals(0L);
	}

	@Override
	public List<Message> validate() {
		List<Message> result = new ArrayList<Message>();
		if (ValidatorUtil.isEmpty(getDescricao())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "Descrição" }));
		}
		return result;
	}

	@Override
	public String toString() {
		return descricao;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		long result = 1;
		result = prime * result + ((getId() == null) ? 0 : getId().longValue());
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
		AbstractTabelaApoio other = (AbstractTabelaApoio) obj;
		if (getId() == null) {
			return other.getId() == null;
		}
		return getId().equals(other.getId());
	}
}
