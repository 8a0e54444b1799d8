/*
 * Saves Pensionista records, lists them by QuadroFuncional or Remessa, and deletes all of them for
 * a quadro in bulk. Each query checks its argument and throws IllegalArgumentException before
 * reaching PensionistaRepository.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.Pensionista;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.repositories.PensionistaRepository;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;

@BusinessController
public class PensionistaBC extends DelegateCrud<Pensionista, Long, PensionistaRepository> {

	@Inject
	private Logger logger;

	@Transactional
	public void salvar(Pensionista pensionista) {
		logger.debug("salvando pensionista.");
		getDelegate().save(pensionista);
	}

	public List<Pensionista> buscarTodosPorQuadro(QuadroFuncional quadro) throws IllegalArgumentException {
		if (quadro == null) {
			throw new IllegalArgumentException();
		}
		return getDelegate().buscarTodosPorQuadro(quadro);
	}

	/**
	 * Returns the count from the repository's bulk delete. QuadroFuncionalBC.delete calls this
	 * before it removes the quadro itself.
	 */
	@Transactional
	public int removerTodosPorQuadro(QuadroFuncional quadro) throws IllegalArgumentException {
		if (quadro == null) {
			throw new IllegalArgumentException();
		}
		return getDelegate().removerTodosPorQuadro(quadro);
	}

	public List<Pensionista> buscarTodosPorRemessa(Remessa remessa) throws IllegalArgumentException {
		// Rejection here is decided by ValidatorUtil.isEmpty, not by the plain null check the
		// other methods use.
		if (ValidatorUtil.isEmpty(remessa)) {
			throw new IllegalArgumentException();
		}
		return getDelegate().buscarTodosPorRemessa(remessa);
	}

}
