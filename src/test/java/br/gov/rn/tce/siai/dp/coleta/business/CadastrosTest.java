/*
 * Tests the simpler registries. A user's ConfiguracaoUnidadeGestora entries must keep exactly one
 * default, and a configuration with missing parts must still be listed. Bancos must come back
 * ordered by ordem and unidades by name. One generic helper runs insert, load, update, list and
 * delete against every lookup table, plus Responsavel and DadosPessoais. Users are inserted
 * through UsuarioBC with a separate login in each test.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import static br.gov.rn.tce.siai.dp.coleta.Contexto.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.rn.tce.siai.dp.coleta.Dados;
import br.gov.rn.tce.siai.dp.coleta.domain.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.junit.Test;

public class CadastrosTest {

	private final ConfiguracaoUnidadeGestoraBC configuracaoBC = bean(ConfiguracaoUnidadeGestoraBC.class);

	/**
	 * The instance returned by UsuarioBC.insert is handed back, so callers hold the persisted
	 * user.
	 */
	private static Usuario usuario(String login) {
		Usuario usuario = new Usuario();
		usuario.setLogin(login);
		usuario.setSenha("segredo");
		return bean(UsuarioBC.class).insert(usuario);
	}

	/**
	 * Each call creates a fresh unit with Dados.unidade() and two responsaveis named Geral and
	 * Envio. The configuration is returned without being saved.
	 */
	private static ConfiguracaoUnidadeGestora configuracao(Usuario usuario) {
		ConfiguracaoUnidadeGestora configuracao = new ConfiguracaoUnidadeGestora();
		configuracao.setUsuario(usuario);
		configuracao.setOrgao(Dados.unidade());
		configuracao.setResponsavelGeral(Dados.responsavel("Geral"));
		configuracao.setResponsavelEnvio(Dados.responsavel("Envio"));
		return configuracao;
	}

	@Test
	public void guardaAsConfiguracoesDoUsuarioComUmaPadrao() {
		Usuario usuario = usuario("configurador");
		ConfiguracaoUnidadeGestora primeira = configuracao(usuario);
		ConfiguracaoUnidadeGestora segunda = configuracao(usuario);
		configuracaoBC.salvar(primeira);
		configuracaoBC.salvar(segunda);
		// Saving sets the flag by itself: the first configuration of the user becomes the default
		// and the second does not.
		assertTrue(primeira.isPadrao());
		assertFalse(segunda.isPadrao());

		// Afterwards the default lookup returns segunda, and the loop below must count exactly one
		// default out of two.
		configuracaoBC.definirComoPadrao(segunda);

		assertEquals(segunda.getId(), configuracaoBC.buscarConfiguracaoPadraoUsuario(usuario).getId());
		List<ConfiguracaoUnidadeGestora> configuracoes = configuracaoBC.buscarConfiguracoesUsuario(usuario);
		assertEquals(2, configuracoes.size());
		int padroes = 0;
		Set<String> orgaos = new HashSet<String>();
		for (ConfiguracaoUnidadeGestora c : configuracoes) {
			padroes += c.isPadrao() ? 1 : 0;
			// Each listed configuration must keep the responsavelEnvio that configuracao() named
			// Envio.
			assertEquals("Envio", c.getResponsavelEnvio().getNome());
			orgaos.add(c.getOrgao().getCodigo());
		}
		assertEquals(1, padroes);
		assertEquals(Set.of(primeira.getOrgao().getCodigo(), segunda.getOrgao().getCodigo()), orgaos);
		// A user with no configuration gets null from the default lookup instead of an exception.
		assertNull(configuracaoBC.buscarConfiguracaoPadraoUsuario(usuario("semconfiguracao")));
	}

	@Test
	public void listaEMostraConfiguracaoAindaIncompleta() {
		// toString must not fail on a configuration whose fields are all unset.
		assertEquals("", new ConfiguracaoUnidadeGestora().toString());
		Usuario usuario = usuario("incompleto");
		ConfiguracaoUnidadeGestora configuracao = new ConfiguracaoUnidadeGestora();
		configuracao.setUsuario(usuario);
		// The configuration is saved with only its user. The listing must still return it, with
		// responsavelGeral left null.
		configuracaoBC.salvar(configuracao);

		List<ConfiguracaoUnidadeGestora> configuracoes = configuracaoBC.buscarConfiguracoesUsuario(usuario);
		assertEquals(1, configuracoes.size());
		assertNull(configuracoes.get(0).getResponsavelGeral());
	}

	@Test
	public void listaBancosPelaOrdemEUnidadesPeloNome() {
		BancoBC bancoBC = bean(BancoBC.class);
		Banco caixa = new Banco("104");
		caixa.setDescricao("Caixa");
		// Code 104 with ordem 3 is inserted before code 237 with ordem 2. The expected listing
		// puts 237 first, so it follows ordem, not insertion order. Code 001 is not inserted here
		// and must already exist with a lower ordem.
		caixa.setOrdem(3);
		bancoBC.insert(caixa);
		Banco bradesco = new Banco("237");
		bradesco.setDescricao("Bradesco");
		bradesco.setOrdem(2);
		bancoBC.insert(bradesco);
		Unidade primeira = new Unidade();
		// The name starting with AAA is meant to sort ahead of every other unit; Dados.unidade()
		// below adds a second unit to the list.
		primeira.setCodigo("0");
		primeira.setNome("AAA Câmara");
		bean(UnidadeBC.class).insert(primeira);
		Dados.unidade();

		List<String> bancos = new ArrayList<String>();
		for (Banco b : bancoBC.findBancosEmOrdem()) {
			bancos.add(b.getCodigo() + " " + b.getDescricao());
		}
		assertEquals(List.of("001 Banco do Brasil", "237 Bradesco", "104 Caixa"), bancos);

		List<String> nomes = new ArrayList<String>();
		for (Unidade u : bean(UnidadeBC.class).findAll()) {
			nomes.add(u.getNome());
		}
		List<String> ordenados = new ArrayList<String>(nomes);
		// The listing is compared with a sorted copy of itself. Collections.sort uses String's
		// natural order, which compares char values, so accented and lower-case letters sort after
		// plain capitals.
		Collections.sort(ordenados);
		assertEquals(ordenados, nomes);
		assertEquals("AAA Câmara", nomes.get(0));
	}

	/**
	 * Inclui, carrega, altera, lista e exclui um registro pelo controlador.
	 */
	private static <T extends AbstractPersistente> void crud(DelegateCrud<T, Long, ?> bc, T registro, Function<T, String> texto,
			BiConsumer<T, String> mudar) {
		// The text is set to original before insert, so the first load can be checked against it.
		mudar.accept(registro, "original");
		// The id of the persisted entity returned by insert is used for every later load and for
		// the delete.
		Long id = bc.insert(registro).getId();
		assertEquals("original", texto.apply(bc.load(id)));

		// A freshly loaded instance is changed and passed to update, and a further load must show
		// alterado.
		T alterado = bc.load(id);
		mudar.accept(alterado, "alterado");
		bc.update(alterado);
		assertEquals("alterado", texto.apply(bc.load(id)));
		// contains relies on the entity's equals to find the inserted object among all stored
		// ones.
		assertTrue(bc.findAll().contains(registro));

		bc.delete(id);
		// After delete by id, findAll must no longer contain the record.
		assertFalse(bc.findAll().contains(registro));
	}

	private static <T extends AbstractTabelaApoio> void apoio(DelegateCrud<T, Long, ?> bc, T registro) {
		// Lookup tables inherit getDescricao and setDescricao from AbstractTabelaApoio, so the
		// description is the text that changes.
		crud(bc, registro, T::getDescricao, T::setDescricao);
	}

	@Test
	public void mantemAsTabelasDeApoio() {
		apoio(bean(EscolaridadeBC.class), new Escolaridade());
		apoio(bean(EstadoCivilBC.class), new EstadoCivil());
		apoio(bean(FormaIngressoBC.class), new FormaIngresso());
		apoio(bean(RegimeJuridicoBC.class), new RegimeJuridico());
		apoio(bean(SituacaoFuncionalBC.class), new SituacaoFuncional());
		apoio(bean(TipoFolhaBC.class), new TipoFolha());
		apoio(bean(TipoItemContrachequeBC.class), new TipoItemContracheque());
		apoio(bean(TipoPensaoBC.class), new TipoPensao());
		// TipoRemessa takes an id in its constructor; the other lookup entities are created empty.
		apoio(bean(TipoRemessaBC.class), new TipoRemessa(90L));
		apoio(bean(TipoVinculoBC.class), new TipoVinculo());
		// Responsavel and DadosPessoais are not lookup tables, so crud uses their name as the text
		// that changes.
		crud(bean(ResponsavelBC.class), Dados.responsavel("x"), Responsavel::getNome, Responsavel::setNome);
		crud(bean(DadosPessoaisBC.class), Dados.dadosPessoais("x", Dados.CPF_1), DadosPessoais::getNome, DadosPessoais::setNome);
	}
}
