package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.FormaIngresso;

/**
 * Contrato de acesso a dados para a entidade {@link FormaIngresso}.
 * 
 *
 */
@PersistenceController
public interface FormaIngressoRepository extends GenericRepository<FormaIngresso, Long> {

}
