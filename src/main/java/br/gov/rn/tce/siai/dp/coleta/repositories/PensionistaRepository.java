/*
 * Declares data access for Pensionista entities keyed by Long, with list queries by
 * QuadroFuncional or by Remessa and a bulk removal by QuadroFuncional.
 */
package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Pensionista;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;

import java.util.List;

/**
 * Contrato de acesso a dados para a entidade {@link Pensionista}.
 * 
 *
 */
@PersistenceController
public interface PensionistaRepository extends GenericRepository<Pensionista, Long> {

	public List<Pensionista> buscarTodosPorQuadro(QuadroFuncional quadroFuncional);

	/**
	 * Returns an int result rather than the removed entities themselves.
	 */
	public int removerTodosPorQuadro(QuadroFuncional quadro);

	public List<Pensionista> buscarTodosPorRemessa(Remessa remessa);

}
