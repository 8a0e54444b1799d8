package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoRemessa;

/**
 * Contrato de acesso a dados para a entidade {@link TipoRemessa}.
 * 
 *
 */
@PersistenceController
public interface TipoRemessaRepository extends GenericRepository<TipoRemessa, Long> {

}
