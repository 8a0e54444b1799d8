/*
 * Persistence for Pensionista entities on top of GenericDao. Two JPQL queries find pensioners
 * either by their quadroFuncional id or by the id of that quadro's remessa. The transactional
 * removal reuses the first query and deletes each result by id through the inherited delete.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.Pensionista;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.repositories.PensionistaRepository;

import java.util.List;

import javax.persistence.Query;

@PersistenceController
public class PensionistaDao extends GenericDao<Pensionista, Long> implements PensionistaRepository {

	@SuppressWarnings("unchecked")
	@Override
	public List<Pensionista> buscarTodosPorQuadro(QuadroFuncional quadro) {
		// The inner join drops pensioners without a quadroFuncional. The LEFT JOIN keeps those
		// without an instituidorPensao.
		String hql = "SELECT p FROM Pensionista p JOIN p.quadroFuncional q LEFT JOIN p.instituidorPensao WHERE q.id = :idQuadro";
		
		Query query = getEntityManager().createQuery(hql);
		query.setParameter("idQuadro", quadro.getId());
		
		return query.getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Pensionista> buscarTodosPorRemessa(Remessa remessa) {
		String hql = "SELECT p FROM Pensionista p JOIN p.quadroFuncional q LEFT JOIN p.instituidorPensao WHERE q.remessa.id = :idRemessa";
		
		Query query = getEntityManager().createQuery(hql);
		query.setParameter("idRemessa", remessa.getId());
		
		return query.getResultList();
	}
	
	/**
	 * Returns how many pensioners were deleted, or 0 when the quadro has none. Every delete in the
	 * loop runs inside the transaction that the annotation provides.
	 */
	@Transactional
	@Override
	public int removerTodosPorQuadro(QuadroFuncional quadro) {
		int i = 0;
		
		for (Pensionista p : buscarTodosPorQuadro(quadro)) {
			super.delete(p.getId());
			
			i++;
		}
		
		return i;
	}

}
