/*
 * Saves contracheque items, dropping a reference year or month that only repeats the folha's, and
 * lists the items of a Contracheque.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.ItemContracheque;
import br.gov.rn.tce.siai.dp.coleta.repositories.ItemContrachequeRepository;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;

@BusinessController
public class ItemContrachequeBC extends DelegateCrud<ItemContracheque, Long, ItemContrachequeRepository> {

	@Inject
	private Logger logger;

	@Transactional
	public void salvar(ItemContracheque item) {
		logger.debug("salvando item do contracheque.");

		// This needs the item's contracheque and that contracheque's folha to be set. For example,
		// with folha mes 3, an item with mesRef 3 is stored with null, while mesRef 2 is kept. A
		// null reference therefore means the folha's own period.
		if (item.getAnoRef() != null && item.getAnoRef().equals(item.getContracheque().getFolhaPagamento().getAno())) {
			item.setAnoRef(null);
		}

		if (item.getMesRef() != null && item.getMesRef().equals(item.getContracheque().getFolhaPagamento().getMes())) {
			item.setMesRef(null);
		}
		getDelegate().save(item);
	}
	
	/**
	 * A null contracheque is rejected with IllegalArgumentException before the repository is
	 * queried.
	 */
	public List<ItemContracheque> buscarItensPorContracheque(Contracheque contracheque) throws IllegalArgumentException {
		if (contracheque == null) {
			throw new IllegalArgumentException();
		}
		return getDelegate().buscarItensPorContracheque(contracheque);
	}

}
