/*
 * Tests RemessaBC and the business objects for its parts against stored data built by Dados. It
 * saves quadro and folha remessas with their children, lists and searches them per unit, and runs
 * gravar and abrir with key generation. It also covers cloning to another month, deep copies,
 * cascading deletes, removal counts and the normal-remessa uniqueness check. The asserted counts
 * (2 servidores, 1 pensionista, 2 contracheques, 2 itens) are what these tests expect from the
 * Dados builders. The last test requires IllegalArgumentException for null or blank arguments.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import static br.gov.rn.tce.siai.dp.coleta.Contexto.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.rn.tce.siai.dp.coleta.Dados;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.DadosPessoais;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.domain.ItemContracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.Pensionista;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Servidor;
import br.gov.rn.tce.siai.dp.coleta.domain.SituacaoRemessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Unidade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RemessaBCTest {

	private final RemessaBC remessaBC = bean(RemessaBC.class);
	private final ServidorBC servidorBC = bean(ServidorBC.class);
	private final PensionistaBC pensionistaBC = bean(PensionistaBC.class);
	private final VinculoBC vinculoBC = bean(VinculoBC.class);
	private final FolhaPagamentoBC folhaBC = bean(FolhaPagamentoBC.class);
	private final ContrachequeBC contrachequeBC = bean(ContrachequeBC.class);
	private final ItemContrachequeBC itemBC = bean(ItemContrachequeBC.class);

	/**
	 * Maps remessas to their ids in list order, so results compare by id and order without relying
	 * on Remessa.equals.
	 */
	private static List<Long> ids(List<Remessa> remessas) {
		List<Long> ids = new ArrayList<Long>();
		for (Remessa r : remessas) {
			ids.add(r.getId());
		}
		return ids;
	}

	@Test
	public void salvaERelistaARemessaDaUnidade() {
		Unidade unidade = Dados.unidade();
		Remessa remessa = Dados.remessaQuadro(unidade, 3, 2024);
		remessaBC.salvar(remessa);

		List<Remessa> todas = remessaBC.buscarRemessasTodas(unidade.getId());
		assertEquals(1, todas.size());
		// The listed remessa must carry the id that salvar gave the in-memory object.
		assertEquals(remessa.getId(), todas.get(0).getId());
		assertEquals(2024, todas.get(0).getAno());
	}

	@Test
	public void salvaQuadroComServidoresPensionistaEVinculos() {
		Remessa remessa = Dados.remessaQuadro(Dados.unidade(), 4, 2024);
		remessaBC.salvar(remessa);
		// The quadro taken from the saved in-memory remessa works directly as a query argument.
		QuadroFuncional quadro = remessa.getQuadros().get(0);

		List<Servidor> servidores = servidorBC.buscarTodosPorQuadro(quadro);
		assertEquals(2, servidores.size());
		assertEquals(2, servidorBC.buscarTodosPorRemessa(remessa).size());
		List<Pensionista> pensionistas = pensionistaBC.buscarTodosPorQuadro(quadro);
		assertEquals(1, pensionistas.size());
		assertEquals("Davi", pensionistas.get(0).getInstituidorPensao().getNome());
		assertEquals(1, pensionistaBC.buscarTodosPorRemessa(remessa).size());
		// The first servidor's first vinculo keeps the orgao text set by Dados.
		assertEquals("Outro órgão de Ana", vinculoBC.buscarVinculosPorServidor(servidores.get(0).getId()).get(0).getOrgao());
		// The escolaridade is shared, not copied: the servidor's personal data must equal the
		// constant Dados.ESCOLARIDADE.
		assertEquals(Dados.ESCOLARIDADE, servidores.get(0).getDadosPessoais().getEscolaridade());
	}

	@Test
	public void salvaFolhaComContrachequesItensETotais() {
		Remessa remessa = Dados.remessaFolha(Dados.unidade(), 3, 2024);
		remessaBC.salvar(remessa);

		List<FolhaPagamento> folhas = folhaBC.buscarFolhasPorRemessa(remessa);
		assertEquals(1, folhas.size());
		List<Contracheque> contracheques = contrachequeBC.buscarTodosPorFolha(folhas.get(0));
		assertEquals(2, contracheques.size());
		// BigDecimal.equals also compares scale, so the stored totals must have exactly two
		// decimal places; 3000.0 would fail against 3000.00.
		assertEquals(new BigDecimal("3000.00"), contracheques.get(0).getTotalVantagens());
		assertEquals(new BigDecimal("450.50"), contracheques.get(0).getTotalDescontos());
		assertEquals(new BigDecimal("5000.00"), folhas.get(0).getTotalVantagens());

		// referência igual à da folha fica vazia; a de outro mês fica, e o ano igual, não
		List<ItemContracheque> itens = itemBC.buscarItensPorContracheque(contracheques.get(0));
		assertEquals(2, itens.size());
		// Worked case: the folha is month 3 of 2024. Item 0 has both reference fields null. Item 1
		// keeps month 2, and its year, 2024, is stored as null.
		assertNull(itens.get(0).getMesRef());
		assertNull(itens.get(0).getAnoRef());
		assertEquals(Integer.valueOf(2), itens.get(1).getMesRef());
		assertNull(itens.get(1).getAnoRef());
	}

	@Test
	public void listaEBuscaAsRemessasDeUmaUnidade() {
		Unidade unidade = Dados.unidade();
		Remessa aberta = Dados.remessaQuadro(unidade, 3, 2024);
		remessaBC.salvar(aberta);
		Remessa gravada = Dados.remessaFolha(unidade, 5, 2023);
		// The situation set here puts this remessa in buscarRemessasGravadas and keeps it out of
		// buscarRemessasAbertas.
		gravada.setSituacaoRemessa(new SituacaoRemessa(2L));
		remessaBC.salvar(gravada);
		// This remessa belongs to a new unit, so the unit filter leaves it out and the count stays
		// at 2.
		Remessa outra = Dados.remessaFolha(Dados.unidade(), 5, 2023);
		remessaBC.salvar(outra);

		assertEquals(2, remessaBC.buscarRemessasTodas(unidade.getId()).size());
		assertEquals(ids(List.of(aberta)), ids(remessaBC.buscarRemessasAbertas(unidade.getId())));
		assertEquals(ids(List.of(gravada)), ids(remessaBC.buscarRemessasGravadas(unidade.getId())));
		// The text search matches across fields: folha and 2023 find the folha remessa of May
		// 2023, and Abert finds the open quadro.
		assertEquals(ids(List.of(gravada)), ids(remessaBC.buscarRemessasComTexto(unidade.getId(), "folha")));
		assertEquals(ids(List.of(aberta)), ids(remessaBC.buscarRemessasComTexto(unidade.getId(), "Abert")));
		assertEquals(ids(List.of(gravada)), ids(remessaBC.buscarRemessasComTexto(unidade.getId(), "2023")));
		// The text 3 returns only the month-3 remessa, even though the other one's year 2023
		// contains a 3. An empty text returns every remessa of the unit.
		assertEquals(ids(List.of(aberta)), ids(remessaBC.buscarRemessasComTexto(unidade.getId(), "3")));
		assertEquals(2, remessaBC.buscarRemessasComTexto(unidade.getId(), "").size());
	}

	@Test
	public void gravaComChaveEReabre() {
		Unidade unidade = Dados.unidade();
		Remessa remessa = Dados.remessaQuadro(unidade, 3, 2024);
		// The chave is cleared so that gravar has to produce a new one.
		remessa.setChave(null);
		remessaBC.salvar(remessa);

		remessaBC.gravar(remessa);
		Remessa gravada = remessaBC.load(remessa.getId());
		assertTrue(gravada.isGravada());
		// Expected key: the unit code, then three dot-separated groups of 4 digits and a last
		// group of 4 or 5 digits.
		assertTrue(gravada.getChave().matches(unidade.getCodigo() + "\\.\\d{4}\\.\\d{4}\\.\\d{4}\\.\\d{4,5}"));
		// Recording must not drop the quadro's servidores.
		assertEquals(2, servidorBC.buscarTodosPorRemessa(gravada).size());

		// abrir must bring the recorded remessa back to the open state.
		remessaBC.abrir(remessa);
		assertTrue(remessaBC.load(remessa.getId()).isAberta());
	}

	@Test
	public void clonaParaOutroMesSemTocarNoOriginal() {
		Unidade unidade = Dados.unidade();
		Remessa original = Dados.remessaFolha(unidade, 5, 2024);
		remessaBC.salvar(original);
		FolhaPagamento folhaOriginal = original.getFolhas().get(0);

		// The clone is made from a freshly loaded copy for month 6 of 2024. It gets new ids for
		// the remessa, the folha and the contracheques, and it is open. The original keeps month 5
		// and both contracheques, and the unit ends with 2 remessas.
		Remessa clone = remessaBC.clonarRemessa(remessaBC.load(original.getId()), 6, 2024, 'S');

		assertNotEquals(original.getId(), clone.getId());
		assertTrue(clone.isAberta());
		FolhaPagamento folhaClone = folhaBC.buscarFolhasPorRemessa(clone).get(0);
		assertNotEquals(folhaOriginal.getId(), folhaClone.getId());
		assertEquals(6, folhaClone.getMes());
		List<Contracheque> contracheques = contrachequeBC.buscarTodosPorFolha(folhaClone);
		assertEquals(2, contracheques.size());
		assertNotEquals(folhaOriginal.getContracheques().get(0).getId(), contracheques.get(0).getId());
		assertEquals(5, folhaBC.buscarFolhasPorRemessa(original).get(0).getMes());
		assertEquals(2, contrachequeBC.buscarTodosPorFolha(folhaOriginal).size());
		assertEquals(2, remessaBC.buscarRemessasTodas(unidade.getId()).size());
	}

	@Test
	public void copiaLigaCadaFilhoACopiaEDeixaListasVazias() throws CloneNotSupportedException {
		Unidade unidade = Dados.unidade();
		// deepClone runs on unsaved remessas. Each copied child must point to its copied parent
		// with assertSame, for folha and itens as well as for quadro, servidores, vinculos and
		// pensionistas.
		FolhaPagamento folha = Dados.remessaFolha(unidade, 5, 2024).deepClone().getFolhas().get(0);
		Contracheque contracheque = folha.getContracheques().get(0);
		assertSame(folha, contracheque.getFolhaPagamento());
		assertSame(contracheque, contracheque.getItens().get(0).getContracheque());
		QuadroFuncional quadro = Dados.remessaQuadro(unidade, 5, 2024).deepClone().getQuadros().get(0);
		Servidor servidor = quadro.getServidores().get(0);
		assertSame(quadro, servidor.getQuadroFuncional());
		assertSame(servidor, servidor.getVinculos().get(0).getServidor());
		assertSame(quadro, quadro.getPensionistas().get(0).getQuadroFuncional());

		Remessa vazia = Dados.remessaQuadro(unidade, 7, 2024);
		// An empty quadro must clone without error and give zero servidores and pensionistas.
		vazia.getQuadros().get(0).setServidores(new ArrayList<Servidor>());
		vazia.getQuadros().get(0).setPensionistas(new ArrayList<Pensionista>());
		remessaBC.salvar(vazia);
		QuadroFuncional copia = remessaBC.clonarRemessa(remessaBC.load(vazia.getId()), 8, 2024, 'N').getQuadros().get(0);
		assertEquals(0, copia.getTotalServidores() + copia.getTotalPensionistas());
	}

	@Test
	public void removeARemessaComTudoQueTemEMantemAsTabelasDeApoio() {
		Unidade unidade = Dados.unidade();
		Remessa quadro = Dados.remessaQuadro(unidade, 7, 2024);
		remessaBC.salvar(quadro);
		Remessa folha = Dados.remessaFolha(unidade, 7, 2024);
		remessaBC.salvar(folha);
		// The id and personal data are captured before the deletes, since the remessas are gone
		// afterwards.
		Long idServidor = quadro.getQuadros().get(0).getServidores().get(0).getId();
		DadosPessoais dados = quadro.getQuadros().get(0).getServidores().get(0).getDadosPessoais();
		FolhaPagamento folhaPagamento = folha.getFolhas().get(0);

		remessaBC.delete(quadro.getId());
		remessaBC.delete(folha.getId());

		assertTrue(remessaBC.buscarRemessasTodas(unidade.getId()).isEmpty());
		assertTrue(vinculoBC.buscarVinculosPorServidor(idServidor).isEmpty());
		// Deleting the remessa removes the servidor's personal data and the responsavelGeral,
		// while the shared escolaridade row survives.
		assertFalse(bean(DadosPessoaisBC.class).findAll().contains(dados));
		assertFalse(bean(ResponsavelBC.class).findAll().contains(quadro.getResponsavelGeral()));
		assertTrue(contrachequeBC.buscarTodosPorFolha(folhaPagamento).isEmpty());
		assertEquals(Dados.ESCOLARIDADE, bean(EscolaridadeBC.class).load(Dados.ESCOLARIDADE.getId()));
	}

	@Test
	public void removeVinculosServidoresEPensionistasContando() {
		Remessa remessa = Dados.remessaQuadro(Dados.unidade(), 8, 2024);
		remessaBC.salvar(remessa);
		QuadroFuncional quadro = remessa.getQuadros().get(0);

		// Each removal returns the number of rows it deleted: 2 servidores and 1 pensionista for
		// the quadro built by Dados.
		assertEquals(2, servidorBC.removerServidoresPorQuadro(quadro));
		assertEquals(1, pensionistaBC.removerTodosPorQuadro(quadro));
		assertTrue(servidorBC.buscarTodosPorQuadro(quadro).isEmpty());

		Remessa outra = Dados.remessaQuadro(Dados.unidade(), 8, 2024);
		remessaBC.salvar(outra);
		Long idServidor = outra.getQuadros().get(0).getServidores().get(0).getId();
		// A fresh quadro in another unit is used, because the servidores above are already gone;
		// its first servidor has exactly 1 vinculo.
		assertEquals(1, vinculoBC.removerVinculosPorServidor(idServidor));
		assertTrue(vinculoBC.buscarVinculosPorServidor(idServidor).isEmpty());
	}

	@Test
	public void existeRemessaNormalSoParaOMesmoPeriodoETipo() {
		Unidade unidade = Dados.unidade();
		remessaBC.salvar(Dados.remessaQuadro(unidade, 9, 2024));

		// True for the same unit, month, year and type. It is false when the month differs (10) or
		// when the type differs (folha instead of quadro).
		assertTrue(remessaBC.existeRemessaNormal(Dados.remessaQuadro(unidade, 9, 2024)));
		assertFalse(remessaBC.existeRemessaNormal(Dados.remessaQuadro(unidade, 10, 2024)));
		assertFalse(remessaBC.existeRemessaNormal(Dados.remessaFolha(unidade, 9, 2024)));

		Unidade outra = Dados.unidade();
		Remessa retificacao = Dados.remessaQuadro(outra, 9, 2024);
		retificacao.setRetificacao('S');
		remessaBC.salvar(retificacao);
		// In another unit, a stored remessa with retificacao S does not count as a normal remessa
		// for the same period.
		assertFalse(remessaBC.existeRemessaNormal(Dados.remessaQuadro(outra, 9, 2024)));
	}

	@Test
	public void recusaArgumentosNulos() {
		// The list also holds calls with values other than null: a Remessa without an id and the
		// id -1L.
		List<Runnable> chamadas = List.of(
				() -> servidorBC.buscarTodosPorQuadro(null),
				() -> servidorBC.buscarTodosPorRemessa(null),
				() -> servidorBC.removerServidoresPorQuadro(null),
				() -> pensionistaBC.buscarTodosPorQuadro(null),
				() -> pensionistaBC.buscarTodosPorRemessa(new Remessa()),
				() -> pensionistaBC.removerTodosPorQuadro(null),
				() -> vinculoBC.buscarVinculosPorServidor(null),
				() -> vinculoBC.removerVinculosPorServidor(-1L),
				() -> folhaBC.buscarFolhasPorRemessa(null),
				() -> contrachequeBC.buscarTodosPorFolha(null),
				() -> itemBC.buscarItensPorContracheque(null),
				() -> remessaBC.converterXMLParaDDP(null, null, false),
				() -> bean(ConfiguracaoUnidadeGestoraBC.class).salvar(null),
				() -> bean(ConfiguracaoUnidadeGestoraBC.class).definirComoPadrao(null));
		for (Runnable chamada : chamadas) {
			try {
				// Only IllegalArgumentException is caught. A normal return reaches fail, and any
				// other exception escapes and errors the test.
				chamada.run();
				fail("aceitou argumento nulo");
			} catch (IllegalArgumentException e) {
				// esperado
			}
		}
	}
}
