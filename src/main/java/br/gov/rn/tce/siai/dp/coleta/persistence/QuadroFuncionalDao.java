/*
 * Persistence controller for QuadroFuncional with Long ids. It declares nothing itself, so all of
 * its behaviour comes from GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.repositories.QuadroFuncionalRepository;

@PersistenceController
public class QuadroFuncionalDao extends GenericDao<QuadroFuncional, Long> implements QuadroFuncionalRepository {

}
