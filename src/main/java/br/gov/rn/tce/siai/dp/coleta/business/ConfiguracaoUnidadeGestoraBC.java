/*
 * Keeps each Usuario's ConfiguracaoUnidadeGestora records and the flag that marks one of them as
 * the user's padrão record. salvar sets the flag on a config when the user has no padrão record
 * yet. definirComoPadrao clears the flag on the current padrão record and then sets it on the
 * given one, inside one transaction.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.ConfiguracaoUnidadeGestora;
import br.gov.rn.tce.siai.dp.coleta.domain.Usuario;
import br.gov.rn.tce.siai.dp.coleta.repositories.ConfiguracaoUnidadeGestoraRepository;

import java.util.List;

@BusinessController
public class ConfiguracaoUnidadeGestoraBC extends DelegateCrud<ConfiguracaoUnidadeGestora, Long, ConfiguracaoUnidadeGestoraRepository> {

	@Transactional
	public void salvar(ConfiguracaoUnidadeGestora config) {
		if (config == null) {
			throw new IllegalArgumentException();
		}

		Boolean existeDefault = getDelegate().existeConfiguracaoPadraoUsuario(config.getUsuario());

		// For example, a user's first save finds no padrão record, so that config is stored with
		// padrao true. Later saves keep whatever flag the caller set.
		if (!existeDefault) { // se não houver configuração padrão, deve marcar a atual como padrão
			config.setPadrao(true);
		}

		getDelegate().save(config);
	}

	@Transactional
	public void definirComoPadrao(ConfiguracaoUnidadeGestora config) {
		if (config == null) {
			throw new IllegalArgumentException();
		}

		// If config is already the padrão record, the lookup can return that same record. It is
		// then saved false and immediately saved true again.
		ConfiguracaoUnidadeGestora configDefaultOld = getDelegate().buscarConfiguracaoPadraoUsuario(config.getUsuario());
		if (configDefaultOld != null) {
			configDefaultOld.setPadrao(false);
			getDelegate().save(configDefaultOld);
		}

		config.setPadrao(true);
		getDelegate().save(config);
	}

	public List<ConfiguracaoUnidadeGestora> buscarConfiguracoesUsuario(Usuario usuario) {
		return getDelegate().buscarConfiguracoesUsuario(usuario);
	}

	public ConfiguracaoUnidadeGestora buscarConfiguracaoPadraoUsuario(Usuario usuario) {
		return getDelegate().buscarConfiguracaoPadraoUsuario(usuario);
	}

}
