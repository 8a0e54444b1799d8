/*
 * Declares data access for ConfiguracaoUnidadeGestora records keyed by Long, adding three queries
 * scoped to a Usuario on top of the inherited CRUD operations and save.
 */
package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.stereotype.PersistenceController;
import br.gov.rn.tce.siai.dp.coleta.domain.ConfiguracaoUnidadeGestora;
import br.gov.rn.tce.siai.dp.coleta.domain.Usuario;

import java.util.List;

@PersistenceController
public interface ConfiguracaoUnidadeGestoraRepository extends GenericRepository<ConfiguracaoUnidadeGestora, Long> {

	public List<ConfiguracaoUnidadeGestora> buscarConfiguracoesUsuario(Usuario usuario);

	/**
	 * Returns a single configuration for the user rather than the list that
	 * buscarConfiguracoesUsuario gives.
	 */
	public ConfiguracaoUnidadeGestora buscarConfiguracaoPadraoUsuario(Usuario usuario);

	public Boolean existeConfiguracaoPadraoUsuario(Usuario usuario);
}
