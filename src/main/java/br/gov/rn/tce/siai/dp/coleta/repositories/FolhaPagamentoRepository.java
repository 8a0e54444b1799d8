/*
 * Declares data access for FolhaPagamento entities keyed by Long, adding a lookup of the sheets
 * tied to one Remessa to the inherited CRUD operations.
 */
package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;

import java.util.List;

/**
 * Contrato de acesso a dados para a entidade {@link FolhaPagamento}.
 * 
 * 
 */
@PersistenceController
public interface FolhaPagamentoRepository extends GenericRepository<FolhaPagamento, Long> {

    /**
     * IllegalArgumentException is unchecked, so callers are not forced to catch it by this throws
     * clause.
     */
    public List<FolhaPagamento> buscarFolhasPorRemessa(final Remessa remessa) throws IllegalArgumentException;

}
