/*
 * Supplies CRUD for FormaIngresso. Every operation is inherited from DelegateCrud over
 * FormaIngressoRepository, and nothing is added.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.FormaIngresso;
import br.gov.rn.tce.siai.dp.coleta.repositories.FormaIngressoRepository;

@BusinessController
public class FormaIngressoBC extends DelegateCrud<FormaIngresso, Long, FormaIngressoRepository> {

}
