/*
 * Declares data access for Banco entities keyed by Long, adding one list query to the inherited
 * CRUD operations and save.
 */
package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Banco;

import java.util.List;

@PersistenceController
public interface BancoRepository extends GenericRepository<Banco, Long> {

	public List<Banco> findBancosEmOrdem();

}
