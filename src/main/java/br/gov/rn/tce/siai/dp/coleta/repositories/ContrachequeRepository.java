package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;

import java.util.List;

/**
 * Contrato de acesso a dados para a entidade {@link Contracheque}.
 * 
 *
 */
@PersistenceController
public interface ContrachequeRepository extends GenericRepository<Contracheque, Long> {
	
	/**
	 * Lists every payslip belonging to the given payroll.
	 */
	public List<Contracheque> buscarTodosPorFolha(final FolhaPagamento folhaPagamento);
	
}
