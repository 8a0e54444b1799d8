package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.message.MessageContext;
import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Servidor;
import br.gov.rn.tce.siai.dp.coleta.domain.Vinculo;
import br.gov.rn.tce.siai.dp.coleta.repositories.ServidorRepository;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;

/**
 * Classe que controla operações no banco de dados para Servidor.
 *
 * @see VinculoBC
 */
@BusinessController
public class ServidorBC extends DelegateCrud<Servidor, Long, ServidorRepository> {

	@Inject
	private Logger logger;

	@Inject
	private VinculoBC vinculoBC;

	@SuppressWarnings("unused")
	@Inject
	private MessageContext messageContext;

	@Transactional
	public void salvar(Servidor servidor) {
		logger.debug("salvando Servidor.");
		getDelegate().save(servidor);

		if (ValidatorUtil.isNotEmpty(servidor.getVinculos())) {
			for (Vinculo vinculo : servidor.getVinculos()) {
				vinculo.setServidor(servidor);
				vinculoBC.salvar(vinculo);
			}
		}

	}

	/**
	 * Busca todos os Servidores de um Quadro Funcional.
	 * 
	 * @param quadro
	 * @return
	 * @throws IllegalArgumentException
	 *             - gerado quando quadro é null
	 */
	public List<Servidor> buscarTodosPorQuadro(QuadroFuncional quadro) throws IllegalArgumentException {

		if (quadro == null) {
			throw new IllegalArgumentException();
		}

		return getDelegate().buscarTodosPorQuadro(quadro);
	}

	/**
	 * Busca todos os Servidores que estão em uma Remessa.
	 * 
	 * @param remessa
	 * @return
	 * @throws IllegalArgumentException
	 *             - gerado quando remessa é null
	 */
	public List<Servidor> buscarTodosPorRemessa(Remessa remessa) throws IllegalArgumentException {

		if (remessa == null) {
			throw new IllegalArgumentException();
		}

		return getDelegate().buscarTodosPorRemessa(remessa);
	}

	/**
	 * Remove todos os servidores de um Quadro Funcional.
	 * 
	 * @param quadro
	 * @return
	 * @throws IllegalArgumentException
	 */
	@Transactional
	public int removerServidoresPorQuadro(QuadroFuncional quadro) throws IllegalArgumentException {
		if (quadro == null) {
			throw new IllegalArgumentException();
		}
		return getDelegate().removerTodosPorQuadro(quadro);
	}

}
