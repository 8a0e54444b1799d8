package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.SituacaoFuncional;

/**
 * Contrato de acesso a dados para a entidade {@link SituacaoFuncional}.
 * 
 *
 */
@PersistenceController
public interface SituacaoFuncionalRepository extends GenericRepository<SituacaoFuncional, Long> {

}
