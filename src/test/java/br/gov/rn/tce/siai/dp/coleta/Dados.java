/*
 * Builds the shared test data. When the class loads, it stores each lookup row once through its BC
 * and keeps the returned rows in constants; the first Contexto.bean call starts Weld. Unidade
 * stores a fresh unit on each call. RemessaQuadro and remessaFolha only assemble a whole remessa
 * in memory from those rows and leave saving to the test. The private helpers fill in each
 * object's fields, and people, matrículas and CPFs are reused so that the remessas refer to one
 * another consistently.
 */
package br.gov.rn.tce.siai.dp.coleta;

import static br.gov.rn.tce.siai.dp.coleta.Contexto.bean;

import br.gov.rn.tce.siai.dp.coleta.business.BancoBC;
import br.gov.rn.tce.siai.dp.coleta.business.EscolaridadeBC;
import br.gov.rn.tce.siai.dp.coleta.business.EstadoCivilBC;
import br.gov.rn.tce.siai.dp.coleta.business.FormaIngressoBC;
import br.gov.rn.tce.siai.dp.coleta.business.RegimeJuridicoBC;
import br.gov.rn.tce.siai.dp.coleta.business.SituacaoFuncionalBC;
import br.gov.rn.tce.siai.dp.coleta.business.TipoFolhaBC;
import br.gov.rn.tce.siai.dp.coleta.business.TipoItemContrachequeBC;
import br.gov.rn.tce.siai.dp.coleta.business.TipoPensaoBC;
import br.gov.rn.tce.siai.dp.coleta.business.TipoVinculoBC;
import br.gov.rn.tce.siai.dp.coleta.business.UnidadeBC;
import br.gov.rn.tce.siai.dp.coleta.domain.*;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

/**
 * Dados de teste: as tabelas de apoio, gravadas uma vez pelos seus controladores, e remessas
 * completas de cada tipo, montadas em memória.
 */
public final class Dados {

	/**
	 * Reused across people: CPF_1 for Ana, both responsáveis and the instituidor Davi, and CPF_2
	 * for Beto and the pensioner Carla.
	 */
	public static final String CPF_1 = "52998224725";
	public static final String CPF_2 = "11144477735";
	public static final String PIS = "12056412545";

	/**
	 * These static finals run in textual order at class load, so each insert happens once per run.
	 * If any insert fails, the whole class fails to initialise and every test that touches it
	 * fails too.
	 */
	public static final Escolaridade ESCOLARIDADE = bean(EscolaridadeBC.class).insert(apoio(new Escolaridade(), "Superior"));
	public static final EstadoCivil ESTADO_CIVIL = bean(EstadoCivilBC.class).insert(apoio(new EstadoCivil(), "Casado"));
	public static final RegimeJuridico REGIME = bean(RegimeJuridicoBC.class).insert(apoio(new RegimeJuridico(), "Estatutário"));
	public static final FormaIngresso INGRESSO = bean(FormaIngressoBC.class).insert(apoio(new FormaIngresso(), "Concurso"));
	public static final SituacaoFuncional SITUACAO = bean(SituacaoFuncionalBC.class).insert(apoio(new SituacaoFuncional(), "Ativo"));
	public static final TipoVinculo TIPO_VINCULO = bean(TipoVinculoBC.class).insert(apoio(new TipoVinculo(), "Efetivo"));
	public static final TipoFolha TIPO_FOLHA = bean(TipoFolhaBC.class).insert(apoio(new TipoFolha(), "Normal"));
	/**
	 * Goes through pensao, which marks it previdenciária.
	 */
	public static final TipoPensao PENSAO = bean(TipoPensaoBC.class).insert(pensao());
	/**
	 * Through item, VENCIMENTO counts as earnings and IMPOSTO as a discount.
	 */
	public static final TipoItemContracheque VENCIMENTO = bean(TipoItemContrachequeBC.class).insert(item("Vencimento", false));
	public static final TipoItemContracheque IMPOSTO = bean(TipoItemContrachequeBC.class).insert(item("Imposto", true));
	public static final Banco BANCO = bean(BancoBC.class).insert(banco());

	/**
	 * One counter shared by every unidade call in the run, which keeps the codigos distinct.
	 */
	private static int unidades = 0;

	private Dados() {
	}

	/**
	 * Returns the same object with its own type, so a call can feed straight into insert.
	 */
	private static <T extends AbstractTabelaApoio> T apoio(T apoio, String descricao) {
		apoio.setDescricao(descricao);
		return apoio;
	}

	private static TipoPensao pensao() {
		// Marked previdenciária, so every pensioner of this kind needs an instituidor, which
		// remessaQuadro supplies.
		TipoPensao pensao = apoio(new TipoPensao(), "Previdenciária");
		pensao.setPrevidenciaria(true);
		return pensao;
	}

	private static TipoItemContracheque item(String descricao, boolean desconto) {
		TipoItemContracheque tipo = apoio(new TipoItemContracheque(), descricao);
		tipo.setDesconto(desconto);
		// The two flags are always opposite, so each kind counts in exactly one of the two totals.
		tipo.setVantagem(!desconto);
		return tipo;
	}

	private static Banco banco() {
		Banco banco = apoio(new Banco("001"), "Banco do Brasil");
		banco.setOrdem(1);
		return banco;
	}

	/**
	 * Uma unidade gestora nova, gravada, de código único.
	 */
	public static Unidade unidade() {
		Unidade unidade = new Unidade();
		// Pre-increment: the first call raises the counter to 1, giving codigo "1001" and nome
		// "Unidade 1", and the next call gives "1002".
		unidade.setCodigo(String.valueOf(1000 + ++unidades));
		unidade.setNome("Unidade " + unidades);
		return bean(UnidadeBC.class).insert(unidade);
	}

	public static Responsavel responsavel(String nome) {
		Responsavel responsavel = new Responsavel();
		responsavel.setNome(nome);
		responsavel.setCpf(CPF_1);
		responsavel.setCargo("Secretário");
		return responsavel;
	}

	private static Remessa remessa(long tipo, Unidade unidade, int mes, int ano) {
		// Only the id is given. 1 and 2 are TipoRemessa's fixed ids for quadro funcional and folha
		// de pagamento.
		Remessa remessa = new Remessa(new TipoRemessa(tipo));
		remessa.setSituacaoRemessa(new SituacaoRemessa(1L));
		remessa.setOrgao(unidade);
		remessa.setMes(mes);
		remessa.setAno(ano);
		remessa.setRetificacao('N');
		remessa.setSistemaGerador("coleta");
		remessa.setChave("chave");
		remessa.setResponsavelGeral(responsavel("Geral"));
		remessa.setResponsavelEnvio(responsavel("Envio"));
		return remessa;
	}

	public static DadosPessoais dadosPessoais(String nome, String cpf) {
		DadosPessoais dados = new DadosPessoais();
		dados.setNome(nome);
		dados.setCpf(cpf);
		dados.setNomeMae("Mãe de " + nome);
		// GregorianCalendar counts months from 0, so 4 is the fifth month.
		dados.setDataNascimento(new GregorianCalendar(1980, 4, 15).getTime());
		dados.setSexo('F');
		dados.setPne('N');
		dados.setIdentidade("AB1-23-C");
		dados.setTituloEleitor("123456789012");
		// Every person built here gets the same PIS.
		dados.setPisPasep(PIS);
		dados.setEscolaridade(ESCOLARIDADE);
		dados.setEstadoCivil(ESTADO_CIVIL);
		dados.setBanco(BANCO);
		dados.setAgencia("1234");
		dados.setConta("56789-0");
		return dados;
	}

	public static Servidor servidor(String nome, String cpf) {
		Servidor servidor = new Servidor();
		servidor.setDadosPessoais(dadosPessoais(nome, cpf));
		// "M-" plus the name, the same rule contracheque uses, so Ana's contracheque carries the
		// same "M-Ana" as her servidor.
		servidor.setMatricula("M-" + nome);
		servidor.setCargo("Analista");
		servidor.setLotacao("Sede");
		servidor.setDedicacaoExclusiva('N');
		servidor.setDataAdmissao(new GregorianCalendar(2010, 1, 1).getTime());
		servidor.setCargaHoraria((short) 40);
		servidor.setRegimeJuridico(REGIME);
		servidor.setFormaIngresso(INGRESSO);
		servidor.setSituacaoFuncional(SITUACAO);
		servidor.setTipoVinculo(TIPO_VINCULO);
		// The vinculo's servidor is not set here. Vinculo.validate reports an ERROR until it gets
		// one.
		Vinculo vinculo = new Vinculo();
		vinculo.setOrgao("Outro órgão de " + nome);
		vinculo.setCargo("Professor");
		servidor.addVinculo(vinculo);
		return servidor;
	}

	/**
	 * Remessa de quadro funcional (tipo 1) com um quadro de dois servidores e um pensionista.
	 */
	public static Remessa remessaQuadro(Unidade unidade, int mes, int ano) {
		Remessa remessa = remessa(1L, unidade, mes, ano);
		QuadroFuncional quadro = new QuadroFuncional();
		quadro.setUnidadeGestora(unidade);
		quadro.addServidor(servidor("Ana", CPF_1));
		quadro.addServidor(servidor("Beto", CPF_2));
		Pensionista pensionista = new Pensionista();
		// The pensioner reuses CPF_2, the same CPF as Beto.
		pensionista.setDadosPessoais(dadosPessoais("Carla", CPF_2));
		pensionista.setMatricula("P-1");
		pensionista.setDataInicioPensao(new GregorianCalendar(2015, 2, 1).getTime());
		pensionista.setTipoPensao(PENSAO);
		InstituidorPensao instituidor = new InstituidorPensao();
		instituidor.setNome("Davi");
		instituidor.setCpf(CPF_1);
		// Required because PENSAO is previdenciária.
		pensionista.setInstituidorPensao(instituidor);
		quadro.addPensionista(pensionista);
		remessa.addQuadro(quadro);
		return remessa;
	}

	public static ItemContracheque itemContracheque(TipoItemContracheque tipo, String valor, Integer mesRef, Integer anoRef) {
		ItemContracheque item = new ItemContracheque();
		item.setTipo(tipo);
		item.setValor(new BigDecimal(valor));
		item.setMesRef(mesRef);
		item.setAnoRef(anoRef);
		return item;
	}

	/**
	 * Remessa de folha de pagamento (tipo 2) com uma folha de dois contracheques: o primeiro com um
	 * vencimento do próprio mês e ano e um imposto de outro mês; o segundo com um vencimento.
	 */
	public static Remessa remessaFolha(Unidade unidade, int mes, int ano) {
		// Type 2 is folha de pagamento. The folha repeats the remessa's month and year, so the
		// first item below matches both.
		Remessa remessa = remessa(2L, unidade, mes, ano);
		FolhaPagamento folha = new FolhaPagamento();
		folha.setUnidadeGestora(unidade);
		folha.setTipo(TIPO_FOLHA);
		folha.setMes(mes);
		folha.setAno(ano);
		folha.setFonteRecurso("Tesouro");
		Contracheque primeiro = contracheque("Ana", CPF_1, 1);
		primeiro.addItemContracheque(itemContracheque(VENCIMENTO, "3000.00", mes, ano));
		// Refers to the month before the folha: with mes 5, its mesRef is 4.
		primeiro.addItemContracheque(itemContracheque(IMPOSTO, "450.50", mes - 1, ano));
		folha.addContracheque(primeiro);
		Contracheque segundo = contracheque("Beto", CPF_2, 2);
		// Null mesRef and anoRef leave this item's reference period unset.
		segundo.addItemContracheque(itemContracheque(VENCIMENTO, "2000.00", null, null));
		folha.addContracheque(segundo);
		remessa.addFolha(folha);
		return remessa;
	}

	private static Contracheque contracheque(String nome, String cpf, int sequencia) {
		Contracheque contracheque = new Contracheque();
		contracheque.setNome(nome);
		contracheque.setCpf(cpf);
		// Matches the matrícula that servidor builds for the same name.
		contracheque.setMatricula("M-" + nome);
		contracheque.setSequencia(sequencia);
		return contracheque;
	}
}
