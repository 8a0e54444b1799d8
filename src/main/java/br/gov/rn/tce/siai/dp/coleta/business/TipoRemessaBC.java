package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoRemessa;
import br.gov.rn.tce.siai.dp.coleta.repositories.TipoRemessaRepository;

/**
 * Classe que controla operações no banco de dados para TipoRemessa.
 * 
 */
@BusinessController
public class TipoRemessaBC extends DelegateCrud<TipoRemessa, Long, TipoRemessaRepository> {

	// metodos implementados genericamente
}
