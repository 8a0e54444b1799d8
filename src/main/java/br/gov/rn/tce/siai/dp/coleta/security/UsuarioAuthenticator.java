package br.gov.rn.tce.siai.dp.coleta.security;

import br.gov.frameworkdemoiselle.security.Authenticator;
import br.gov.frameworkdemoiselle.security.InvalidCredentialsException;
import br.gov.frameworkdemoiselle.security.User;
import br.gov.rn.tce.siai.dp.coleta.business.UsuarioBC;
import br.gov.rn.tce.siai.dp.coleta.domain.Usuario;

import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;

/**
 * Autentica as Credenciais contra os usuários cadastrados, por UsuarioBC.verificarLoginSenha, e
 * guarda o usuário encontrado como o usuário logado da sessão.
 */
@SessionScoped
@SuppressWarnings("serial")
public class UsuarioAuthenticator implements Authenticator {

	@Inject
	private Credenciais credenciais;

	@Inject
	private UsuarioBC usuarioBC;

	private Usuario usuario;

	@Override
	public void authenticate() throws Exception {
		Usuario encontrado = usuarioBC.verificarLoginSenha(credenciais.getLogin(), credenciais.getSenha());
		if (encontrado == null) {
			throw new InvalidCredentialsException("Login ou senha inválidos.");
		}
		usuario = encontrado;
	}

	@Override
	public void unauthenticate() throws Exception {
		usuario = null;
	}

	@Override
	public User getUser() {
		return usuario == null ? null : new UsuarioLogado(usuario);
	}

	/**
	 * O usuário cadastrado que está logado, ou null.
	 */
	public Usuario getUsuario() {
		return usuario;
	}

	/**
	 * O usuário logado como o Demoiselle o vê: o login é o id.
	 */
	private static class UsuarioLogado implements User {

		private final Usuario usuario;

		private final Map<Object, Object> atributos = new HashMap<Object, Object>();

		UsuarioLogado(Usuario usuario) {
			this.usuario = usuario;
		}

		@Override
		public String getId() {
			return usuario.getLogin();
		}

		@Override
		public Object getAttribute(Object key) {
			return atributos.get(key);
		}

		@Override
		public void setAttribute(Object key, Object value) {
			atributos.put(key, value);
		}
	}
}
