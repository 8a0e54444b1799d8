/*
 * Declares data access for Servidor entities keyed by Long, with list queries by QuadroFuncional
 * or by Remessa and a bulk removal by QuadroFuncional.
 */
package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Servidor;

import java.util.List;

/**
 * Contrato de acesso a dados para a entidade {@link Servidor}.
 * 
 *
 */
@PersistenceController
public interface ServidorRepository extends GenericRepository<Servidor, Long> {

    public List<Servidor> buscarTodosPorQuadro(final QuadroFuncional quadroFuncional);

    /**
     * Returns an int result rather than the removed Servidor entities themselves.
     */
    public int removerTodosPorQuadro(final QuadroFuncional quadro);

    public List<Servidor> buscarTodosPorRemessa(Remessa remessa);

}
