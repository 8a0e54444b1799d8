/*
 * Persistence for Unidade entities. It overrides findAll to return every Unidade sorted by nome
 * and inherits its other operations from GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Unidade;
import br.gov.rn.tce.siai.dp.coleta.repositories.UnidadeRepository;

import java.util.List;

@PersistenceController
public class UnidadeGestoraDao extends GenericDao<Unidade, Long> implements UnidadeRepository {
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Unidade> findAll() {
		// With no WHERE clause or limit, the whole table is loaded.
		String jpql =  "SELECT u FROM Unidade u ORDER BY u.nome";
		
		return getEntityManager().createQuery(jpql).getResultList();
		
	}
	
}
