package br.gov.rn.tce.siai.dp.coleta.security;

import java.io.Serializable;

import javax.enterprise.context.SessionScoped;

/**
 * Login e senha informados para a autenticação, lidos pelo UsuarioAuthenticator quando
 * SecurityContext.login() é chamado.
 */
@SessionScoped
@SuppressWarnings("serial")
public class Credenciais implements Serializable {

	private String login;

	private String senha;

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
}
