/*
 * Saves a Contracheque and then each of its ItemContracheque entries through ItemContrachequeBC,
 * and lists the contracheques of a FolhaPagamento.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.domain.ItemContracheque;
import br.gov.rn.tce.siai.dp.coleta.repositories.ContrachequeRepository;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;

@BusinessController
public class ContrachequeBC extends DelegateCrud<Contracheque, Long, ContrachequeRepository> {

	@Inject
	private Logger logger;

	@Inject
	private ItemContrachequeBC itemContrachequeBC;

	@Transactional
	public void salvar(Contracheque contracheque) {
		logger.debug("salvando contracheque.");
		// The contracheque is saved before its items, and each item gets its back-reference first,
		// because ItemContrachequeBC.salvar reads item.getContracheque().getFolhaPagamento(). The
		// contracheque's folha must therefore already be set, as FolhaPagamentoBC.salvar does.
		getDelegate().save(contracheque);
		if (ValidatorUtil.isNotEmpty(contracheque.getItens())) {
			for (ItemContracheque item : contracheque.getItens()) {
				item.setContracheque(contracheque);
				itemContrachequeBC.salvar(item);
			}
		}
	}

	/**
	 * A null folha is rejected with IllegalArgumentException before the repository is queried.
	 */
	public List<Contracheque> buscarTodosPorFolha(FolhaPagamento folha) throws IllegalArgumentException {
		if (folha == null) {
			throw new IllegalArgumentException();
		}
		return getDelegate().buscarTodosPorFolha(folha);
	}

}
