/*
 * Persistence controller for TipoRemessa with Long ids. It adds nothing, so every operation is
 * inherited from GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoRemessa;
import br.gov.rn.tce.siai.dp.coleta.repositories.TipoRemessaRepository;

@PersistenceController
public class TipoRemessaDao extends GenericDao<TipoRemessa, Long> implements TipoRemessaRepository {

}
