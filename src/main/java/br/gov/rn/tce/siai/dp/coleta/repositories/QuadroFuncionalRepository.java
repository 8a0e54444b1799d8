package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;

/**
 * Contrato de acesso a dados para a entidade {@link QuadroFuncional}.
 * 
 *
 */
@PersistenceController
public interface QuadroFuncionalRepository extends GenericRepository<QuadroFuncional, Long> {

}
