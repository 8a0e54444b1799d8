/*
 * Supplies CRUD for Escolaridade. Every operation is inherited from DelegateCrud over
 * EscolaridadeRepository, and nothing is added.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.Escolaridade;
import br.gov.rn.tce.siai.dp.coleta.repositories.EscolaridadeRepository;

@BusinessController
public class EscolaridadeBC extends DelegateCrud<Escolaridade, Long, EscolaridadeRepository> {

}
