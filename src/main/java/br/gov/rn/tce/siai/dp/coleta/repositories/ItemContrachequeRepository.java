/*
 * Declares data access for ItemContracheque entities keyed by Long, adding to the inherited CRUD
 * operations and save a query for the items tied to one Contracheque.
 */
package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.ItemContracheque;

import java.util.List;

/**
 * Contrato de acesso a dados para a entidade {@link ItemContracheque}.
 * 
 *
 */
@PersistenceController
public interface ItemContrachequeRepository extends GenericRepository<ItemContracheque, Long> {

	public List<ItemContracheque> buscarItensPorContracheque(Contracheque contracheque);

}
