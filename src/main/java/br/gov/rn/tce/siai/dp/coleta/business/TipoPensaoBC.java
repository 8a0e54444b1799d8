package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoPensao;
import br.gov.rn.tce.siai.dp.coleta.repositories.TipoPensaoRepository;

/**
 * Classe que controla operações no banco de dados para TipoPensao.
 * 
 */
@BusinessController
public class TipoPensaoBC extends DelegateCrud<TipoPensao, Long, TipoPensaoRepository> {

	// metodos implementados genericamente
}
