/*
 * Supplies CRUD for Banco through BancoRepository and passes the ordered listing findBancosEmOrdem
 * through unchanged.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.Banco;
import br.gov.rn.tce.siai.dp.coleta.repositories.BancoRepository;

import java.util.List;

@BusinessController
public class BancoBC extends DelegateCrud<Banco, Long, BancoRepository> {

	public List<Banco> findBancosEmOrdem() {
		return getDelegate().findBancosEmOrdem();
	}

}
