package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.SituacaoFuncional;
import br.gov.rn.tce.siai.dp.coleta.repositories.SituacaoFuncionalRepository;

/**
 * Classe que controla operações no banco de dados para SituacaoFuncional.
 * 
 */
@BusinessController
public class SituacaoFuncionalBC extends DelegateCrud<SituacaoFuncional, Long, SituacaoFuncionalRepository> {

	// Não existem serviços específicos até o momento.
}
