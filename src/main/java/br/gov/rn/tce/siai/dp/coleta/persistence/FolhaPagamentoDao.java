/*
 * Fetches the folhas de pagamento that belong to one remessa.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.repositories.FolhaPagamentoRepository;

import java.util.List;

import javax.persistence.Query;

@PersistenceController
public class FolhaPagamentoDao extends GenericDao<FolhaPagamento, Long> implements FolhaPagamentoRepository {

	@Override
	public List<FolhaPagamento> buscarFolhasPorRemessa(Remessa remessa) throws IllegalArgumentException {
		// Returns managed FolhaPagamento entities ordered by id, or an empty list when the remessa
		// has none. The remessa passed in must not be null.
		String jpql = "SELECT f FROM FolhaPagamento f JOIN f.remessa r WHERE r.id = :idRemessa ORDER BY f.id ";
		Query query = getEntityManager().createQuery(jpql);
		query.setParameter("idRemessa", remessa.getId());
		return query.getResultList();
	}

}
