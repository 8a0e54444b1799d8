/*
 * Loads every contracheque of a folha with its items in one query, then turns the flat join rows
 * back into objects.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.domain.ItemContracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoItemContracheque;
import br.gov.rn.tce.siai.dp.coleta.repositories.ContrachequeRepository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

@PersistenceController
public class ContrachequeDao extends GenericDao<Contracheque, Long> implements ContrachequeRepository {
	
	@Override
	public List<Contracheque> buscarTodosPorFolha(FolhaPagamento folha ) {
		String jpql;
		// The LEFT JOINs keep a contracheque that has no items, as one row with null item columns.
		// Ordering by cc.id keeps all rows of the same contracheque next to each other, which the
		// grouping loop depends on.
		jpql = "SELECT cc.id, cc.sequencia, cc.cpf, cc.nome, cc.matricula, f.id, ic.id, tipo, ic.valor"
				+ " FROM Contracheque cc "
				+ " JOIN cc.folhaPagamento f "
				+ " LEFT JOIN cc.itens ic "
				+ " LEFT JOIN ic.tipo tipo"				
				+ " WHERE f.id = :idFolha "
				+ " ORDER BY cc.id, cc.sequencia ";				

		Query query = getEntityManager().createQuery(jpql);
		query.setParameter("idFolha", folha.getId());
		List<Contracheque> result = new ArrayList<Contracheque>();
		List<Object> list = query.getResultList();
		// Starting at 0 assumes no contracheque has id 0.
		Long idOld = 0L;
		
		for (Object reg : list) {
			Object[] obj = (Object[]) reg;
			int col = 0;
			
			Long idNew = (Long) obj[col++];
			// A new id starts a new Contracheque. For ids 7, 7, 9 this makes two entries, 7 and 9.
			if (!idNew.equals(idOld)) {
				idOld = idNew;
				Contracheque cc = new Contracheque();				
				cc.setId(idNew);
				cc.setSequencia((Integer)obj[col++]);
				cc.setCpf((String)obj[col++]);
				cc.setNome((String)obj[col++]);				
				cc.setMatricula((String)obj[col++]);
				cc.setFolhaPagamento(new FolhaPagamento(((Long)obj[col++]).longValue()) );
				result.add(cc);
			}

			// When the id repeats, the header columns were not read, so col is set to the item
			// start explicitly.
			col = 6; // Os itens do contracheque começam na posicao 6

			// A null item id marks a contracheque with no items.
			if (obj[col] != null ){			
				ItemContracheque ic = new ItemContracheque();
				ic.setId((Long) obj[col++]);
				ic.setTipo((TipoItemContracheque)obj[col++]);
				ic.setValor((BigDecimal)obj[col++]);
				
				// Finds the entry by indexOf with a Contracheque that holds only idNew, so it
				// relies on Contracheque equality comparing ids.
				result.get(result.indexOf( new Contracheque(idNew))).addItemContracheque(ic);
			}
		}
		return result;
	}
}
