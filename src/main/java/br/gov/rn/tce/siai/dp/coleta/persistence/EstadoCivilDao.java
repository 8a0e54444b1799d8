/*
 * Data access for EstadoCivil, adding nothing to the generic load and save of GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.EstadoCivil;
import br.gov.rn.tce.siai.dp.coleta.repositories.EstadoCivilRepository;

@PersistenceController
public class EstadoCivilDao extends GenericDao<EstadoCivil, Long> implements EstadoCivilRepository {

}
