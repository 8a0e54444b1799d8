package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoVinculo;
import br.gov.rn.tce.siai.dp.coleta.repositories.TipoVinculoRepository;

/**
 * Classe que controla operações no banco de dados para TipoVinculo.
 * 
 */
@BusinessController
public class TipoVinculoBC extends DelegateCrud<TipoVinculo, Long, TipoVinculoRepository> {
	//metodos implementados genericamente
}
