/*
 * Declares data access for TipoItemContracheque entities keyed by Long, adding nothing beyond the
 * inherited CRUD operations and save.
 */
package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoItemContracheque;

@PersistenceController
public interface TipoItemContrachequeRepository extends GenericRepository<TipoItemContracheque, Long> {

}
