package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Usuario;

/**
 * Contrato de acesso a dados para a entidade Usuario.
 * 
 *
 */
@PersistenceController
public interface UsuarioRepository extends GenericRepository<Usuario, Long> {

	/**
	 * Looks up a user by login, returning a single user rather than a list.
	 */
	public Usuario findByLogin(String login);

}
