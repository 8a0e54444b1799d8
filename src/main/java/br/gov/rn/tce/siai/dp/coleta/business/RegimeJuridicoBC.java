/*
 * Supplies CRUD for RegimeJuridico. Every operation is inherited from DelegateCrud over
 * RegimeJuridicoRepository, and nothing is added.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.RegimeJuridico;
import br.gov.rn.tce.siai.dp.coleta.repositories.RegimeJuridicoRepository;

@BusinessController
public class RegimeJuridicoBC extends DelegateCrud<RegimeJuridico, Long, RegimeJuridicoRepository> {

}
