/*
 * Loads the items of one contracheque, ordered by item type, each with a minimal contracheque and
 * folha attached.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.domain.ItemContracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoItemContracheque;
import br.gov.rn.tce.siai.dp.coleta.repositories.ItemContrachequeRepository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

@PersistenceController
public class ItemContrachequeDao extends GenericDao<ItemContracheque, Long> implements ItemContrachequeRepository {
		
	@Override
	public List<ItemContracheque> buscarItensPorContracheque(Contracheque contracheque) {
		String jpql;
		// Selecting tipo directly returns the TipoItemContracheque entity. The Contracheque and
		// FolhaPagamento are rebuilt as stubs that carry only the id, and for the folha also mes
		// and ano. The setter calls below must follow this column order: id, valor, tipo, mesRef,
		// anoRef, cc.id, f.id, f.mes, f.ano.
		jpql = "SELECT item.id, item.valor, item.tipo, item.mesRef, item.anoRef, cc.id, f.id, f.mes, f.ano"
				+ " FROM ItemContracheque item"
				+ " JOIN item.contracheque cc"
				+ " JOIN cc.folhaPagamento f "
				+ " WHERE cc.id = :idContracheque "
				+ " ORDER BY item.tipo.id";		

		Query query = getEntityManager().createQuery(jpql);
		query.setParameter("idContracheque", contracheque.getId());
		
		List<ItemContracheque> result = new ArrayList<ItemContracheque>();
		List<Object> list = query.getResultList();
		
		for (Object reg : list) {
			Object[] obj = (Object[]) reg;
			int col = 0;
			ItemContracheque item = new ItemContracheque((Long)obj[col++]);
			item.setValor((BigDecimal)obj[col++]);
			item.setTipo((TipoItemContracheque)obj[col++]);
			item.setMesRef((Integer)obj[col++]);
			item.setAnoRef((Integer)obj[col++]);
			item.setContracheque(new Contracheque((Long)obj[col++]));
			// The folha is only reachable through the stub contracheque set just above, so these
			// steps must stay in this order.
			item.getContracheque().setFolhaPagamento(new FolhaPagamento(((Long)obj[col++]).longValue()) );
			item.getContracheque().getFolhaPagamento().setMes((Integer)obj[col++]);
			item.getContracheque().getFolhaPagamento().setAno((Integer)obj[col++]);
			result.add(item);
		}
		return result;
	}
}
