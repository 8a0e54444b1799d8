/*
 * Tests the validation run before a remessa is recorded. RemessaValidator is checked on complete
 * and broken remessas, and FolhaPagamentoValidator on a folha without a remessa. ValidatorUtil's
 * empty check, the duplicate-normal check through RemessaRepository and each entity's own validate
 * are covered too. Messages are compared as full texts in order, so the order in which the
 * validators run their checks is part of what is tested. Entities are changed after salvar, and
 * the EntityManager is cleared after each test.
 */
package br.gov.rn.tce.siai.dp.coleta.business.validators;

import static br.gov.rn.tce.siai.dp.coleta.Contexto.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.frameworkdemoiselle.message.Message;
import br.gov.rn.tce.siai.dp.coleta.Dados;
import br.gov.rn.tce.siai.dp.coleta.business.RemessaBC;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.DadosPessoais;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.domain.Pensionista;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Responsavel;
import br.gov.rn.tce.siai.dp.coleta.domain.Servidor;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoRemessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Unidade;
import br.gov.rn.tce.siai.dp.coleta.repositories.RemessaRepository;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.After;
import org.junit.Test;

public class ValidacaoRemessaTest {

	private final RemessaBC remessaBC = bean(RemessaBC.class);

	/**
	 * Os testes estragam entidades gerenciadas para conferi-las; nada disso vai para o banco.
	 */
	@After
	public void descartaAlteracoes() {
		// clear detaches every managed entity, so changes made after salvar are never flushed by a
		// later test.
		bean(EntityManager.class).clear();
	}

	/**
	 * Keeps the message texts in their original order so whole lists can be compared.
	 */
	private static List<String> textos(List<Message> mensagens) {
		List<String> textos = new ArrayList<String>();
		for (Message m : mensagens) {
			textos.add(m.getText());
		}
		return textos;
	}

	/**
	 * Builds the standard missing-field text for a field label; invalido below builds the
	 * invalid-field text the same way.
	 */
	private static String obrigatorio(String campo) {
		return "O campo " + campo + " é obrigatório.";
	}

	private static String invalido(String campo) {
		return "O campo " + campo + " é inválido.";
	}

	@Test
	public void remessaCompletaDeCadaTipoNaoTemMensagem() {
		Unidade unidade = Dados.unidade();
		for (Remessa remessa : List.of(Dados.remessaQuadro(unidade, 3, 2024), Dados.remessaFolha(unidade, 3, 2024))) {
			remessaBC.salvar(remessa);
			// Both the complete quadro and the complete folha must pass with an empty list.
			assertEquals(List.of(), textos(new RemessaValidator().validarGravarRemessa(remessa)));
		}
	}

	@Test
	public void servidorEPensionistaComDadosErradosTemUmaMensagemPorCampo() {
		Remessa remessa = Dados.remessaQuadro(Dados.unidade(), 4, 2024);
		remessaBC.salvar(remessa);
		Servidor servidor = remessa.getQuadros().get(0).getServidores().get(0);
		DadosPessoais dados = servidor.getDadosPessoais();
		dados.setCpf("52998224724");
		dados.setDataNascimento(new GregorianCalendar(1899, 0, 1).getTime());
		dados.setIdentidade("123");
		dados.setTituloEleitor("000000000000");
		dados.setPisPasep("12056412546");
		dados.setSexo('m');
		dados.setPne(null);
		dados.setNomeMae("");
		// 45 is one hour above the upper limit of 44 in the expected message.
		servidor.setCargaHoraria((short) 45);
		Pensionista pensionista = remessa.getQuadros().get(0).getPensionistas().get(0);
		pensionista.setInstituidorPensao(null);
		pensionista.getDadosPessoais().setCpf("00000000000");

		// The expected order is the validator's order, not the order of the setters above. All
		// servidor messages come before the pensionista ones. The lowercase m is reported as a
		// missing Sexo, and a null PNE as a missing PNE.
		List<String> mensagens = textos(new RemessaValidator().validarGravarRemessa(remessa));

		assertEquals(List.of(obrigatorio("CPF"), invalido("Data de Nascimento"),
				"O campo Identidade deve ter três grupos de letras ou números separados por hífen.", obrigatorio("Nome da Mãe"),
				invalido("Título de Eleitor"), invalido("PIS/PASEP"), obrigatorio("Sexo"), obrigatorio("PNE"),
				"O campo Carga Horária deve estar entre 0 e 44 horas semanais.", obrigatorio("CPF"),
				obrigatorio("Instituidor da Pensão")), mensagens);
	}

	@Test
	public void folhaComPeriodoEContrachequesErradosTemMensagens() {
		Remessa remessa = Dados.remessaFolha(Dados.unidade(), 5, 2024);
		remessaBC.salvar(remessa);
		FolhaPagamento folha = remessa.getFolhas().get(0);
		// The folha is moved to month 4 of 2023 against a remessa of month 5 of 2024. The year
		// message comes before the month message.
		folha.setMes(4);
		folha.setAno(2023);
		// A null value on the first item gives the Valor message, and the second contracheque with
		// no items gives the Itens message.
		folha.getContracheques().get(0).getItens().get(0).setValor(null);
		folha.getContracheques().get(1).getItens().clear();

		assertEquals(List.of("O ano da folha (2023) deve ser o mesmo ano da remessa (2024).",
				"O mês da folha (4) deve ser o mesmo mês da remessa (5).", obrigatorio("Valor"), obrigatorio("Itens")),
				textos(new RemessaValidator().validarGravarRemessa(remessa)));
	}

	@Test
	public void entidadeDeIdZeroContaComoVazia() {
		// An entity with id 0L counts as empty, and one with 5L counts as filled.
		assertTrue(ValidatorUtil.isEmpty(new Unidade(0L)));
		assertTrue(ValidatorUtil.isNotEmpty(new Unidade(5L)));
	}

	@Test
	public void folhaSemRemessaNemUnidadeNaoQuebraENemRepete() {
		// The folha has an id but no remessa, and a unit with nothing set. The remessa message
		// must come first, and the Unidade Gestora message must appear exactly once.
		FolhaPagamento folha = new FolhaPagamento(5L);
		folha.setUnidadeGestora(new Unidade());
		folha.setMes(1);
		folha.setAno(2024);

		List<String> mensagens = textos(new FolhaPagamentoValidator().validarGravarRemessa(folha));

		assertEquals("A folha de pagamento deve pertencer a uma remessa.", mensagens.get(0));
		assertEquals(1, Collections.frequency(mensagens, obrigatorio("Unidade Gestora")));
	}

	@Test
	public void remessaEmMemoriaSemListasNaoQuebraENemRepete() {
		Remessa folha = Dados.remessaFolha(Dados.unidade(), 6, 2024);
		// Null quadros and a missing responsavelEnvio must not throw; the missing responsavel is
		// still reported.
		folha.setQuadros(null);
		folha.setResponsavelEnvio(null);
		Remessa semTipo = Dados.remessaQuadro(Dados.unidade(), 6, 2024);
		// A TipoRemessa with id 0, which the ValidatorUtil test shows counts as empty, must
		// produce the Tipo de Remessa message exactly once.
		semTipo.setTipoRemessa(new TipoRemessa(0L));
		semTipo.setQuadros(null);

		assertTrue(textos(new RemessaValidator().validarGravarRemessa(folha)).contains(obrigatorio("Responsável pelo Envio")));
		List<String> mensagens = textos(new RemessaValidator().validarGravarRemessa(semTipo));
		assertEquals(1, Collections.frequency(mensagens, obrigatorio("Tipo de Remessa")));
	}

	@Test
	public void quadroClonadoSemPensionistasNaoQuebra() {
		Remessa remessa = Dados.remessaQuadro(Dados.unidade(), 7, 2024);
		// The pensionista list is emptied before saving, and the clone of that quadro must
		// validate with no messages.
		remessa.getQuadros().get(0).getPensionistas().clear();
		remessaBC.salvar(remessa);

		Remessa clone = remessaBC.clonarRemessa(remessa, 8, 2024, 'S');

		assertEquals(List.of(), textos(new RemessaValidator().validarGravarRemessa(clone)));
	}

	@Test
	public void recusaSegundaRemessaNormalEAceitaRetificacao() {
		Unidade unidade = Dados.unidade();
		remessaBC.salvar(Dados.remessaQuadro(unidade, 8, 2024));
		RemessaRepository repositorio = bean(RemessaRepository.class);

		// With a normal remessa for August 2024 already stored, validate returns the duplicate
		// message, naming AGOSTO from month 8, followed by the hint about a retificação.
		List<String> mensagens = textos(new RemessaValidator().validate(Dados.remessaQuadro(unidade, 8, 2024), repositorio));
		assertEquals(List.of("Já existe uma Remessa cadastrada para o mês de AGOSTO de 2024 para a Unidade Gestora Atual.",
				"Verifique a necessidade de cadastro de uma <b>Remessa de Retificação</b>."), mensagens);

		Remessa retificacao = Dados.remessaQuadro(unidade, 8, 2024);
		retificacao.setRetificacao('S');
		// A retificacao S for the same period passes; the raw message list is compared with an
		// empty list directly.
		assertEquals(List.of(), new RemessaValidator().validate(retificacao, repositorio));
	}

	@Test
	public void entidadesConferemOsProprios() {
		Servidor servidor = Dados.servidor("Eva", "123");
		Contracheque contracheque = new Contracheque();
		contracheque.setFolhaPagamento(new FolhaPagamento(1L));
		Responsavel responsavel = Dados.responsavel("Rui");
		responsavel.setCpf("1");

		// The servidor has no quadro and fails its CPF check. The contracheque has only a folha,
		// so CPF, Matrícula, Nome and Itens are reported in that order. The responsavel's cpf 1
		// gives the CPF do Responsável message.
		assertEquals(List.of(obrigatorio("Quadro Funcional"), obrigatorio("CPF Válido")), textos(servidor.validate()));
		assertEquals(List.of(obrigatorio("CPF"), obrigatorio("Matrícula"), obrigatorio("Nome"), obrigatorio("Itens")),
				textos(contracheque.validate()));
		assertEquals(List.of(obrigatorio("CPF do Responsável")), textos(responsavel.validate()));
	}
}
