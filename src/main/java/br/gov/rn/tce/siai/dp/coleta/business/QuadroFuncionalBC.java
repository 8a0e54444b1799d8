/*
 * Saves a QuadroFuncional together with its servidores and pensionistas, and deletes it after
 * first deleting those children. Both methods are transactional, so a whole save or a whole delete
 * runs in one transaction.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.Pensionista;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Servidor;
import br.gov.rn.tce.siai.dp.coleta.repositories.QuadroFuncionalRepository;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import javax.inject.Inject;

import org.slf4j.Logger;

@BusinessController
public class QuadroFuncionalBC extends DelegateCrud<QuadroFuncional, Long, QuadroFuncionalRepository> {

	@Inject
	private Logger logger;

	@Inject
	private ServidorBC servidorBC;

	@Inject
	private PensionistaBC pensionistaBC;

	@Inject
	private VinculoBC vinculoBC;

	@Transactional
	public void salvar(QuadroFuncional quadro) {
		logger.debug("salvando quadro funcional.");
		// The quadro is saved first, and each child gets its back-reference set before it goes to
		// ServidorBC or PensionistaBC.
		getDelegate().save(quadro);

		if (ValidatorUtil.isNotEmpty(quadro.getServidores())) {
			for (Servidor servidor : quadro.getServidores()) {
				servidor.setQuadroFuncional(quadro);
				servidorBC.salvar(servidor);
			}
		}

		if (ValidatorUtil.isNotEmpty(quadro.getPensionistas())) {
			for (Pensionista pensionista : quadro.getPensionistas()) {
				pensionista.setQuadroFuncional(quadro);
				pensionistaBC.salvar(pensionista);
			}
		}
	}

	/**
	 * This replaces the inherited delete. The servidores and pensionistas that refer to the quadro
	 * are removed first, and only then is the quadro deleted by its id.
	 */
	@Transactional
	public void delete(QuadroFuncional quadro) {
		logger.debug("removendo quadro funcional");

		servidorBC.removerServidoresPorQuadro(quadro);
		pensionistaBC.removerTodosPorQuadro(quadro);
		super.delete(quadro.getId());
	}

}
