/*
 * Persistence controller for TipoFolha with Long ids. It declares nothing and inherits everything
 * from GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoFolha;
import br.gov.rn.tce.siai.dp.coleta.repositories.TipoFolhaRepository;

@PersistenceController
public class TipoFolhaDao extends GenericDao<TipoFolha, Long> implements TipoFolhaRepository {

}
