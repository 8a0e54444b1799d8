/*
 * Persistence controller for TipoVinculo with Long ids. It adds nothing, so every operation is
 * inherited from GenericDao.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoVinculo;
import br.gov.rn.tce.siai.dp.coleta.repositories.TipoVinculoRepository;

@PersistenceController
public class TipoVinculoDao extends GenericDao<TipoVinculo, Long> implements TipoVinculoRepository {
	
}
