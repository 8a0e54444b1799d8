/*
 * Data access for DadosPessoais with only the generic load and save behaviour of GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.DadosPessoais;
import br.gov.rn.tce.siai.dp.coleta.repositories.DadosPessoaisRepository;

@PersistenceController
public class DadosPessoaisDao extends GenericDao<DadosPessoais, Long> implements DadosPessoaisRepository {

}
