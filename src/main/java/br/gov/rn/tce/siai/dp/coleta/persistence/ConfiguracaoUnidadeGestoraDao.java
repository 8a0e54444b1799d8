/*
 * Queries a user's unidade gestora configurations, matching the user by login. One method lists
 * them all, one fetches the one marked padrão, and one only tests whether a padrão exists. Each
 * call needs a non-null usuario.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.ConfiguracaoUnidadeGestora;
import br.gov.rn.tce.siai.dp.coleta.domain.Responsavel;
import br.gov.rn.tce.siai.dp.coleta.domain.Unidade;
import br.gov.rn.tce.siai.dp.coleta.domain.Usuario;
import br.gov.rn.tce.siai.dp.coleta.repositories.ConfiguracaoUnidadeGestoraRepository;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;

@PersistenceController
public class ConfiguracaoUnidadeGestoraDao extends GenericDao<ConfiguracaoUnidadeGestora, Long> implements ConfiguracaoUnidadeGestoraRepository {

	@Override
	public List<ConfiguracaoUnidadeGestora> buscarConfiguracoesUsuario( Usuario usuario ){
		String jpql;
		
		// Selects columns, not the entity, so the loop rebuilds detached configurations. The
		// setter order must follow this column list. Outer joins keep configurations whose órgão or
		// responsáveis are not set yet.
		jpql = "SELECT c.id, c.padrao, o, c.usuario, rg, re "
				+ " FROM ConfiguracaoUnidadeGestora c LEFT JOIN c.orgao o"
				+ " LEFT JOIN c.responsavelGeral rg LEFT JOIN c.responsavelEnvio re"
				+ " WHERE c.usuario.login = :login";
		
		Query query = getEntityManager().createQuery(jpql);
		query.setParameter("login", usuario.getLogin());

		List<ConfiguracaoUnidadeGestora> result = new ArrayList<ConfiguracaoUnidadeGestora>();
		List<Object> list = query.getResultList();
		
		// Column order: id, padrao, orgao, usuario, responsavelGeral, responsavelEnvio. The
		// entity-typed columns come back as entities.
		for (Object reg : list) {
			Object[] obj = (Object[]) reg;
			int col = 0;
			ConfiguracaoUnidadeGestora config = new ConfiguracaoUnidadeGestora();			
			config.setId((Long)obj[col++]);
			config.setPadrao((Boolean)obj[col++]);
			config.setOrgao((Unidade)obj[col++]);
			config.setUsuario((Usuario)obj[col++]);
			config.setResponsavelGeral((Responsavel)obj[col++]);
			config.setResponsavelEnvio((Responsavel)obj[col++]);			
			result.add(config);
		}
		return result;		
	}
	
	@Override
	public ConfiguracaoUnidadeGestora buscarConfiguracaoPadraoUsuario( Usuario usuario ){
		// Returns the managed entity itself, unlike the projection above.
		String hql = "SELECT c FROM ConfiguracaoUnidadeGestora c"
					+ " WHERE c.usuario.login = :login AND c.padrao = true";
		
		Query query = getEntityManager().createQuery(hql);
		query.setParameter("login", usuario.getLogin() );
		// Limiting to one row keeps getSingleResult from failing when a user has several padrão
		// rows. With no ORDER BY, which row is returned is not fixed.
		query.setMaxResults(1);
		
		try{
			return (ConfiguracaoUnidadeGestora) query.getSingleResult();
		}
		catch( NoResultException e ){
			// No padrão configuration gives null, so callers must check for it.
			return null;
		}
	}

	@Override
	public Boolean existeConfiguracaoPadraoUsuario(Usuario usuario ) {
		
		// A count always yields one row, zero when nothing matches, so the result is false in that
		// case; the limit and the catch do not change the normal outcome.
		String jpql = "SELECT count(c.id)"
				+ " FROM ConfiguracaoUnidadeGestora c"
				+ " WHERE c.usuario.login = :login AND c.padrao = true";
		
		Query query = getEntityManager().createQuery(jpql);
		query.setParameter("login", usuario.getLogin());
		query.setMaxResults(1);
		try{
			return ((Long) query.getSingleResult() > 0 );
			
		}
		catch(NoResultException e){
			return false;
		}
		
	}
}
