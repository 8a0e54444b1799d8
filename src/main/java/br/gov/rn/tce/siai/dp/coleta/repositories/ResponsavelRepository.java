package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Responsavel;

/**
 * Contrato de acesso a dados para a entidade {@link Responsavel}.
 * 
 *
 */
@PersistenceController
public interface ResponsavelRepository extends GenericRepository<Responsavel, Long> {

}
