package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.DadosPessoais;

/**
 * Contrato de acesso a dados para a entidade {@link DadosPessoais}.
 * 
 *
 */
@PersistenceController
public interface DadosPessoaisRepository extends GenericRepository<DadosPessoais, Long> {

}
