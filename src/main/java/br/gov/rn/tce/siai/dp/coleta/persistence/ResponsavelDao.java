/*
 * Persistence controller for Responsavel with Long ids. It declares nothing and inherits all
 * behaviour from GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Responsavel;
import br.gov.rn.tce.siai.dp.coleta.repositories.ResponsavelRepository;

@PersistenceController
public class ResponsavelDao extends GenericDao<Responsavel, Long> implements ResponsavelRepository {

}
