/*
 * Looks up one Usuario by exact login. When no user matches, it returns null rather than throwing.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Usuario;
import br.gov.rn.tce.siai.dp.coleta.repositories.UsuarioRepository;

import javax.persistence.NoResultException;
import javax.persistence.Query;

@PersistenceController
public class UsuarioDao extends GenericDao<Usuario, Long> implements UsuarioRepository {

	@Override
	public Usuario findByLogin(String login) {
		try {
			String hql = "select u from Usuario as u where u.login = :login";

			Query query = getEntityManager().createQuery(hql);
			query.setParameter("login", login);
			// Capping the result at one row keeps getSingleResult from throwing
			// NonUniqueResultException if several users share a login.
			query.setMaxResults(1);

			return (Usuario) query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

}
