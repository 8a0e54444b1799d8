/*
 * Lists all bancos sorted by their ordem column, as plain objects built from selected columns
 * rather than managed entities.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Banco;
import br.gov.rn.tce.siai.dp.coleta.repositories.BancoRepository;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

@PersistenceController
public class BancoDao extends GenericDao<Banco, Long> implements BancoRepository {

	@Override
	public List<Banco> findBancosEmOrdem() {
		String jpql;
		jpql = "SELECT codigo, descricao, ordem FROM Banco ORDER by ordem";
		
		Query query = getEntityManager().createQuery(jpql);
		List<Banco> result = new ArrayList<Banco>();
		List<Object> list = query.getResultList();
		
		
		// Each row is an Object[] in the SELECT order codigo, descricao, ordem. The new Banco
		// objects are not tracked by the entity manager, so changes to them are not saved
		// automatically.
		for (Object reg : list) {
			Object[] obj = (Object[]) reg;
			int col = 0;
			Banco banco = new Banco((String)obj[col++]);
			banco.setDescricao((String)obj[col++]);
			banco.setOrdem((Integer)obj[col++]);
			result.add(banco);
		}
		return result;
	}

}
