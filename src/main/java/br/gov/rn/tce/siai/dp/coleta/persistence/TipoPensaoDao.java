/*
 * Persistence controller for TipoPensao with Long ids. It adds nothing, so every operation is
 * inherited from GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoPensao;
import br.gov.rn.tce.siai.dp.coleta.repositories.TipoPensaoRepository;

@PersistenceController
public class TipoPensaoDao extends GenericDao<TipoPensao, Long> implements TipoPensaoRepository {

}
