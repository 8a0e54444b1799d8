/*
 * Data access for Escolaridade, adding nothing to the generic load and save of GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Escolaridade;
import br.gov.rn.tce.siai.dp.coleta.repositories.EscolaridadeRepository;

@PersistenceController
public class EscolaridadeDao extends GenericDao<Escolaridade, Long> implements EscolaridadeRepository {

}
