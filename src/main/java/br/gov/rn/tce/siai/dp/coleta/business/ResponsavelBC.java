package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.domain.Responsavel;
import br.gov.rn.tce.siai.dp.coleta.repositories.ResponsavelRepository;

/**
 * Classe que controla operações no banco de dados para Responsavel.
 * 
 */
@BusinessController
public class ResponsavelBC extends DelegateCrud<Responsavel, Long, ResponsavelRepository> {

	// Não existem serviços específicos até o momento.
}
