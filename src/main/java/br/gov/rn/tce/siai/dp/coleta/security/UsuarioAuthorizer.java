package br.gov.rn.tce.siai.dp.coleta.security;

import br.gov.frameworkdemoiselle.security.Authorizer;
import br.gov.rn.tce.siai.dp.coleta.domain.Usuario;

import javax.inject.Inject;

/**
 * Responde pelo perfil do usuário logado: ele tem um papel quando o seu perfil é esse papel. Não
 * há permissões por recurso, de modo que nenhuma é concedida.
 */
@SuppressWarnings("serial")
public class UsuarioAuthorizer implements Authorizer {

	@Inject
	private UsuarioAuthenticator authenticator;

	@Override
	public boolean hasRole(String role) throws Exception {
		Usuario usuario = authenticator.getUsuario();
		return usuario != null && role.equals(usuario.getPerfil());
	}

	@Override
	public boolean hasPermission(String resource, String operation) throws Exception {
		return false;
	}
}
