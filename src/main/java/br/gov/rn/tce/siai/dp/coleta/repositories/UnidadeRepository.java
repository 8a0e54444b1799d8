package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Unidade;

import java.util.List;

/**
 * Contrato de acesso a dados para a entidade {@link Unidade}.
 *
 */
@PersistenceController
public interface UnidadeRepository extends GenericRepository<Unidade, Long> {

	/**
	 * Redeclares findAll with a typed List of units as the return.
	 */
	List<Unidade> findAll();

}
