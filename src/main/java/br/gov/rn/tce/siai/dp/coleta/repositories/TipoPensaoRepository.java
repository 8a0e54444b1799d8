package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoPensao;

/**
 * Contrato de acesso a dados para a entidade {@link TipoPensao}.
 * 
 *
 */
@PersistenceController
public interface TipoPensaoRepository extends GenericRepository<TipoPensao, Long> {

}
