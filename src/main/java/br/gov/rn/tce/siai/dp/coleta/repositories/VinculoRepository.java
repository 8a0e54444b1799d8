package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Vinculo;

import java.util.List;

/**
 * Contrato de acesso a dados para a entidade {@link Vinculo}.
 * 
 *
 */
@PersistenceController
public interface VinculoRepository extends GenericRepository<Vinculo, Long> {

	/**
	 * Deleta todos os vínculos de um servidor
	 * 
	 * @param idServidor
	 */
	public int removerVinculosPorServidor(Long idServidor);

	/**
	 * Lists the employment links of the servant with the given id.
	 */
	public List<Vinculo> buscarVinculosPorServidor(Long idServidor);

}
