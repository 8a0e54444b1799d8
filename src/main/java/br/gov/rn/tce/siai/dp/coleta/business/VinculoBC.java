package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.Vinculo;
import br.gov.rn.tce.siai.dp.coleta.repositories.VinculoRepository;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;

/**
 * Classe que controla operações no banco de dados para Vinculo.
 * 
 */
@BusinessController
public class VinculoBC extends DelegateCrud<Vinculo, Long, VinculoRepository> {

	@Inject
	private Logger logger;

	/**
	 * Buscar todos os Vínculos de um Servidor.
	 * 
	 * @param idServidor
	 * @return
	 * @throws IllegalArgumentException
	 */
	public List<Vinculo> buscarVinculosPorServidor(Long idServidor) throws IllegalArgumentException {

		if ((idServidor == null) || (idServidor < 0)) {
			throw new IllegalArgumentException();
		}

		return getDelegate().buscarVinculosPorServidor(idServidor);
	}

	/**
	 * Remove todos os Vínculos de um Servidor.
	 * 
	 * @param idServidor
	 * @return
	 * @throws IllegalArgumentException
	 */
	@Transactional
	public int removerVinculosPorServidor(Long idServidor) throws IllegalArgumentException {

		if ((idServidor == null) || (idServidor < 0)) {
			throw new IllegalArgumentException();
		}

		return getDelegate().removerVinculosPorServidor(idServidor);
	}

	@Transactional
	public void salvar(Vinculo vinculo) {
		logger.debug("salvando vinculo do servidor.");
		getDelegate().save(vinculo);
	}

}
