/*
 * JPA lookups and bulk removal for Servidor entities. Servants are found through their
 * quadroFuncional, either by its id or by the id of its remessa. removerTodosPorQuadro deletes the
 * results of the quadro query one by one through the inherited delete and returns how many were
 * removed.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Servidor;
import br.gov.rn.tce.siai.dp.coleta.repositories.ServidorRepository;

import java.util.List;

import javax.persistence.Query;

@PersistenceController
public class ServidorDao extends GenericDao<Servidor, Long> implements ServidorRepository {

	@SuppressWarnings("unchecked")
	@Override
	public List<Servidor> buscarTodosPorQuadro(QuadroFuncional quadro) {
		String hql = "SELECT s FROM Servidor s JOIN s.quadroFuncional q WHERE q.id = :idQuadro";
		
		Query query = getEntityManager().createQuery(hql);
		query.setParameter("idQuadro", quadro.getId());
		
		return query.getResultList();
	}
	
	/**
	 * Returns 0 when the quadro has no servants. Each delete runs inside the transaction that the
	 * annotation provides.
	 */
	@Override
	@Transactional
	public int removerTodosPorQuadro(QuadroFuncional quadro) {
		int i = 0;
		
		for (Servidor s : buscarTodosPorQuadro(quadro)) {
			super.delete(s.getId());
			
			i++;
		}
		
		return i;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Servidor> buscarTodosPorRemessa(Remessa remessa) {
		// Because both joins are inner joins, only servants whose quadro belongs to a remessa can
		// match.
		String hql = "SELECT s FROM Servidor s JOIN s.quadroFuncional q JOIN q.remessa r WHERE r.id = :idRemessa";
		
		Query query = getEntityManager().createQuery(hql);
		query.setParameter("idRemessa", remessa.getId());
		
		return query.getResultList();
	}
}
