/*
 * Persistence controller for RegimeJuridico with Long ids. It adds no members, so everything it
 * does is inherited from GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.RegimeJuridico;
import br.gov.rn.tce.siai.dp.coleta.repositories.RegimeJuridicoRepository;

@PersistenceController
public class RegimeJuridicoDao extends GenericDao<RegimeJuridico, Long> implements RegimeJuridicoRepository {

}
