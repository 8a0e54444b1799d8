/*
 * Business controller for Unidade records; it overrides only findAll, handing it to the repository
 * delegate, and takes the other CRUD operations from DelegateCrud.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.Unidade;
import br.gov.rn.tce.siai.dp.coleta.repositories.UnidadeRepository;

import java.util.List;

/**
 * Classe que controla operações no banco de dados para Unidade.
 *
 */
@BusinessController
public class UnidadeBC extends DelegateCrud<Unidade, Long, UnidadeRepository> {

	/**
	 * Returns the repository's list as is, adding no filtering or sorting.
	 */
	@Override
	public List<Unidade> findAll() {
		return getDelegate().findAll();
	}

}
