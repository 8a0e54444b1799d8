/*
 * Persistence controller for SituacaoFuncional with Long ids. It adds no members, so all behaviour
 * comes from GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.SituacaoFuncional;
import br.gov.rn.tce.siai.dp.coleta.repositories.SituacaoFuncionalRepository;

@PersistenceController
public class SituacaoFuncionalDao extends GenericDao<SituacaoFuncional, Long> implements SituacaoFuncionalRepository {

}
