/*
 * Declares data access for Remessa entities keyed by Long, with lookups by unidade gestora id,
 * optionally narrowed by a situacao remessa id or a text, plus an existence check.
 */
package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;

import java.util.List;

/**
 * Contrato de acesso a dados para a entidade {@link Remessa}.
 * 
 *
 */
@PersistenceController
public interface RemessaRepository extends GenericRepository<Remessa, Long> {

	public List<Remessa> buscarPorUnidadeGestoraESituacao(Long idUnidadeGestora, Long idSituacaoRemessa);

	List<Remessa> buscarComTexto(Long idUnidadeGestora, String texto);

	List<Remessa> buscarPorUnidadeGestora(Long idUnidadeGestora);

	/**
	 * Answers with a primitive boolean, so the result can be used directly in a condition.
	 */
	public boolean existeRemessaNormalJaCadastrada(Remessa remessa);

}
