/*
 * Supplies CRUD for EstadoCivil. Every operation is inherited from DelegateCrud over
 * EstadoCivilRepository, and nothing is added.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.EstadoCivil;
import br.gov.rn.tce.siai.dp.coleta.repositories.EstadoCivilRepository;

@BusinessController
public class EstadoCivilBC extends DelegateCrud<EstadoCivil, Long, EstadoCivilRepository> {

}
