package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.RegimeJuridico;

/**
 * Contrato de acesso a dados para a entidade {@link RegimeJuridico}.
 * 
 *
 */
@PersistenceController
public interface RegimeJuridicoRepository extends GenericRepository<RegimeJuridico, Long> {

}
