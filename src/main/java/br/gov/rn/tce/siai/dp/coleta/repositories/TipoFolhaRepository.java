package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoFolha;

/**
 * Contrato de acesso a dados para a entidade {@link TipoFolha}.
 * 
 *
 */
@PersistenceController
public interface TipoFolhaRepository extends GenericRepository<TipoFolha, Long> {

}
