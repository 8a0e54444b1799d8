/*
 * Reads Vinculo rows and bulk-deletes them by the id of their Servidor. The lookup returns
 * entities, while the removal issues a single JPQL delete.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Vinculo;
import br.gov.rn.tce.siai.dp.coleta.repositories.VinculoRepository;

import java.util.List;

import javax.persistence.Query;

@PersistenceController
public class VinculoDao extends GenericDao<Vinculo, Long> implements VinculoRepository {
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Vinculo> buscarVinculosPorServidor(Long idServidor) {
		String hql = "select v from Vinculo v where v.servidor.id = :idServidor";
		Query query = getEntityManager().createQuery(hql);
		query.setParameter("idServidor", idServidor);
		return query.getResultList();
	}
	
	@Override
	public int removerVinculosPorServidor(Long idServidor) {
		// A bulk JPQL delete runs as one statement and returns the row count. It skips cascades
		// and leaves already loaded entities untouched. executeUpdate needs an active transaction,
		// and this method does not open one itself.
		String hql = "delete from Vinculo v where v.servidor.id = :idServidor";
		Query query = getEntityManager().createQuery(hql);
		query.setParameter("idServidor", idServidor);
		return query.executeUpdate();
	}
}
