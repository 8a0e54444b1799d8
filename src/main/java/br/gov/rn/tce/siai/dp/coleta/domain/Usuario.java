/*
 * A user of the application, found by login and checked by password on login. Its perfil is the
 * role that the authorizer answers from, such as ADMINISTRADOR.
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

/**
 * Stored in the usuario table only. Unlike the lookup entities it has no XML mapping. Equality and
 * the hash use only the id.
 */
@Entity
@Table(name = "usuario")
@SequenceGenerator(name = "sq_usuario", sequenceName = "sq_usuario")
public class Usuario extends AbstractPersistente {

	@Id
	@Column(name = "id_usuario", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_usuario")
	private Long id;

	/**
	 * Unique and required, since the authenticator finds the user by it and the logged-in User
	 * reports it as its id.
	 */
	@Column(nullable = false, unique = true)
	private String login;

	/**
	 * Stored exactly as passed to setSenha. This class does not change it.
	 */
	@Column(nullable = false)
	private String senha;

	/**
	 * Optional. UsuarioAuthorizer grants a role only when the role equals this value, so a user
	 * with no perfil holds no role.
	 */
	@Column
	private String perfil;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getPerfil() {
		return perfil;
	}

	public void setPerfil(String perfil) {
		this.perfil = perfil;
	}

	@Override
	public boolean isNew() {
		// A null id and an id of 0 both mean the user is not yet stored.
		return id == null || id.equals(0L);
	}

	@Override
	public List<Message> validate() {
		// Only login and senha are checked, each adding a WARN when empty. Perfil may be left out.
		List<Message> result = new ArrayList<Message>();
		if (ValidatorUtil.isEmpty(getLogin())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "Login" }));
		}
		if (ValidatorUtil.isEmpty(getSenha())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[] { "Senha" }));
		}
		return result;
	}

	@Override
	public String toString() {
		// Only the login, so the senha never appears in the text.
		return login;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Same scheme as Unidade: id 7 gives 31 + 7 = 38 after the cast to int.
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
		Usuario other = (Usuario) obj;
		// Two unsaved users whose ids are both null compare equal.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
}
