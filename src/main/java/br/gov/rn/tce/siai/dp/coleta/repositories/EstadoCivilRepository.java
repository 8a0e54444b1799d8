package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.EstadoCivil;

/**
 * Contrato de acesso a dados para a entidade {@link EstadoCivil}.
 * 
 *
 */
@PersistenceController
public interface EstadoCivilRepository extends GenericRepository<EstadoCivil, Long> {

}
