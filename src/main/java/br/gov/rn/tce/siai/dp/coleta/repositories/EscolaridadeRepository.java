package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Escolaridade;

/**
 * Contrato de acesso a dados para a entidade {@link Escolaridade}.
 * 
 *
 */
@PersistenceController
public interface EscolaridadeRepository extends GenericRepository<Escolaridade, Long> {

}
