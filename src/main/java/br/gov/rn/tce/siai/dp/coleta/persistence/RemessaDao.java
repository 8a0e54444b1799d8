/*
 * Queries for Remessa entities: a duplicate check for non-rectifying remessas, and three list
 * lookups by organ id that can be narrowed by situation or by free text. The list queries
 * left-join responsavelGeral and responsavelEnvio, so remessas lacking either responsible are
 * still returned.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.domain.SimNao;
import br.gov.rn.tce.siai.dp.coleta.repositories.RemessaRepository;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

@PersistenceController
public class RemessaDao extends GenericDao<Remessa, Long> implements RemessaRepository {

	@Override
	public boolean existeRemessaNormalJaCadastrada(Remessa remessa) {
		// Counts other remessas with the same organ code, year, month and type whose retificacao
		// equals SimNao.NÃO's value. The id exclusion stops a stored remessa from matching itself.
		String hql = "SELECT count(*) FROM Remessa r " + 
					 "WHERE r.orgao.codigo = :codigo AND " + 
					 "r.ano = :ano AND " + 
					 "r.mes = :mes AND " + 
					 "r.tipoRemessa.id = :idTipo AND " + 
					 "r.retificacao = :retificacao AND " +
					 "r.id != :idRemessa";
		
		Query query = getEntityManager().createQuery(hql);
		
		query.setParameter("codigo", remessa.getOrgao().getCodigo());
		query.setParameter("ano", remessa.getAno());
		query.setParameter("mes", remessa.getMes());
		query.setParameter("idTipo", remessa.getTipoRemessa().getId());
		query.setParameter("retificacao", SimNao.NÃO.getValue());
		
		// A new remessa has no id to exclude, so 0L is bound instead, and only a stored row with
		// id 0 would be left out.
		if (remessa.isNew()) {
			query.setParameter("idRemessa", 0L);
		} else {
			query.setParameter("idRemessa", remessa.getId());
		}
		
		// count(*) comes back as a Long. true means at least one other matching remessa exists.
		return ((Long) query.getSingleResult() > 0);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Remessa> buscarPorUnidadeGestora(Long idUG) {
		String hql = "SELECT r FROM Remessa r LEFT JOIN r.responsavelGeral LEFT JOIN r.responsavelEnvio WHERE r.orgao.id = :idOrgao ";
		
		Query query = getEntityManager().createQuery(hql);
		query.setParameter("idOrgao", idUG);
		
		if (query.getResultList() != null) {
			return query.getResultList();
		} else {
			return new ArrayList<Remessa>();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Remessa> buscarPorUnidadeGestoraESituacao(Long idUG, Long idSituacaoRemessa) {
		String hql = "SELECT r FROM Remessa r LEFT JOIN r.responsavelGeral LEFT JOIN r.responsavelEnvio WHERE r.orgao.id = :idUG AND r.situacaoRemessa.id = :idSituacaoRemessa";
		
		Query query = getEntityManager().createQuery(hql);
		query.setParameter("idUG", idUG);
		query.setParameter("idSituacaoRemessa", idSituacaoRemessa);
		
		if (query.getResultList() != null) {
			return query.getResultList();
		} else {
			return new ArrayList<Remessa>();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Remessa> buscarComTexto(Long idUG, String stringBusca) {
		String jpql =  "SELECT r FROM Remessa r LEFT JOIN r.responsavelGeral LEFT JOIN r.responsavelEnvio WHERE  r.orgao.id = :idUG ";
		
		// Stays 0 when the text is not an integer, which leaves the year/month clause out of the
		// query.
		Integer buscaAnoMes = 0;
		if (ValidatorUtil.isNotEmpty(stringBusca)) {
			jpql += " and (upper(r.situacaoRemessa.descricao) like :texto or upper(r.tipoRemessa.descricao) like :texto ";
			try {
				buscaAnoMes = Integer.parseInt(stringBusca);
			} catch (NumberFormatException e) {}
			// Only a positive number is compared with ano or mes. For example, "2015" adds r.ano =
			// 2015 or r.mes = 2015, while "abc" or "-3" searches only the two descriptions.
			if (buscaAnoMes > 0) {
				jpql += " or r.ano = :anoMes or r.mes = :anoMes";
			}
			jpql += ")";
		}
		Query query = getEntityManager().createQuery(jpql);
		query.setParameter("idUG", idUG);
		// Parameters are bound under the same conditions that added their clauses, because JPA's
		// setParameter throws when a name is absent from the query.
		if (ValidatorUtil.isNotEmpty(stringBusca)) {
			// Both description tests share one pattern: the upper-cased text wrapped in %. So
			// "pago" matches any description containing PAGO.
			query.setParameter("texto", "%"+stringBusca.toUpperCase()+"%");
			if (buscaAnoMes > 0) {
				query.setParameter("anoMes", buscaAnoMes);
			}
		}
		
		if (query.getResultList() != null) {
			return query.getResultList();
		} else {
			return new ArrayList<Remessa>();
		}
	}
}
