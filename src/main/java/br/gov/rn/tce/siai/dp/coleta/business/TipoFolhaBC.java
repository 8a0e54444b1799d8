package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoFolha;
import br.gov.rn.tce.siai.dp.coleta.repositories.TipoFolhaRepository;

/**
 * Classe que controla operações no banco de dados para TipoFolha.
 * 
 */
@BusinessController
public class TipoFolhaBC extends DelegateCrud<TipoFolha, Long, TipoFolhaRepository> {
	//metodos implementados genericamente
}
