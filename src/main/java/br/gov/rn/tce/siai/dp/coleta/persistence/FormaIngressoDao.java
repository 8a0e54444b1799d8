/*
 * Data access for FormaIngresso, adding nothing to the generic load and save of GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.FormaIngresso;
import br.gov.rn.tce.siai.dp.coleta.repositories.FormaIngressoRepository;

@PersistenceController
public class FormaIngressoDao extends GenericDao<FormaIngresso, Long> implements FormaIngressoRepository {
	

}
