package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.Usuario;
import br.gov.rn.tce.siai.dp.coleta.repositories.UsuarioRepository;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

/**
 * Classe que controla operações no banco de dados para Usuario.
 *
 */

@BusinessController
public class UsuarioBC extends DelegateCrud<Usuario, Long, UsuarioRepository> {

	/**
	 * Verificar se existe Usuário cadastrado com o Login e a Senha
	 * 
	 * @param login
	 * @param senha
	 * @return
	 */
	public Usuario verificarLoginSenha(String login, String senha) {
		Usuario result = getDelegate().findByLogin(login);

		if (ValidatorUtil.isNotEmpty(result) && (result.getSenha().equals(senha))) {
			return result;
		} else {
			return null;
		}
	}
}
