/*
 * Saves a FolhaPagamento and then each of its contracheques, which in turn save their items, so
 * one call stores the whole folha tree. It also lists the folhas of a Remessa.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.repositories.FolhaPagamentoRepository;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;

@BusinessController
public class FolhaPagamentoBC extends DelegateCrud<FolhaPagamento, Long, FolhaPagamentoRepository> {

	@Inject
	private Logger logger;

	@Inject
	private ContrachequeBC contrachequeBC;

	@Transactional
	public void salvar(FolhaPagamento folha) {
		logger.debug("salvando folha de pagamento.");
		// The folha is saved first and set on each contracheque before ContrachequeBC.salvar runs.
		// Item saving further down reads the folha's ano and mes through that reference.
		getDelegate().save(folha);
		if (ValidatorUtil.isNotEmpty(folha.getContracheques())) {
			for (Contracheque cc : folha.getContracheques()) {
				cc.setFolhaPagamento(folha);
				contrachequeBC.salvar(cc);
			}
		}
	}

	/**
	 * A null remessa is rejected with IllegalArgumentException instead of reaching the repository.
	 */
	public List<FolhaPagamento> buscarFolhasPorRemessa(Remessa remessa) throws IllegalArgumentException {
		if (remessa == null) {
			throw new IllegalArgumentException();
		}
		return getDelegate().buscarFolhasPorRemessa(remessa);
	}

}
