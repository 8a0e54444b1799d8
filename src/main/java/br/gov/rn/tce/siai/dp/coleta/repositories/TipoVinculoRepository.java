package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoVinculo;

/**
 * Contrato de acesso a dados para a entidade {@link TipoVinculo}.
 * 
 *
 */
@PersistenceController
public interface TipoVinculoRepository extends GenericRepository<TipoVinculo, Long> {

}
