/*
 * Supplies CRUD for DadosPessoais. Every operation is inherited from DelegateCrud over
 * DadosPessoaisRepository, and nothing is added.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.DadosPessoais;
import br.gov.rn.tce.siai.dp.coleta.repositories.DadosPessoaisRepository;

@BusinessController
public class DadosPessoaisBC extends DelegateCrud<DadosPessoais, Long, DadosPessoaisRepository> {

}
