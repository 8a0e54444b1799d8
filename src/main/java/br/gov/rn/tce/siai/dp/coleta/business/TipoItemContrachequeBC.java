package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoItemContracheque;
import br.gov.rn.tce.siai.dp.coleta.repositories.TipoItemContrachequeRepository;

/**
 * Classe que controla operações no banco de dados para TipoItemContracheque.
 * 
 */
@BusinessController
public class TipoItemContrachequeBC extends DelegateCrud<TipoItemContracheque, Long, TipoItemContrachequeRepository> {
	//metodos implementados genericamente
}
