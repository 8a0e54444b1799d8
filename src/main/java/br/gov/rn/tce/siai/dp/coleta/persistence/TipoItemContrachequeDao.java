/*
 * Persistence controller for TipoItemContracheque with Long ids. It declares no members, so all
 * behaviour comes from GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoItemContracheque;
import br.gov.rn.tce.siai.dp.coleta.repositories.TipoItemContrachequeRepository;

@PersistenceController
public class TipoItemContrachequeDao extends GenericDao<TipoItemContracheque, Long> implements TipoItemContrachequeRepository {

}
