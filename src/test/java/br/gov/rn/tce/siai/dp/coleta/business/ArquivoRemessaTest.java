/*
 * Tests the file round trip of RemessaBC. A saved remessa is written as a .ddp zip into the
 * remessas folder set in PreferencesBC, and its single XML entry is copied out. Importing that XML
 * either rebuilds the data or leaves messages in Contexto.mensagens. Each test builds its own unit
 * with Dados and saves its remessas first, because gerarEExtrair reloads them by id. The tests
 * also cover refusal of a duplicate normal remessa, schema rejection of an edited XML, bare
 * XML-to-DDP conversion and the unidade gestora check in ValidateXML.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import static br.gov.rn.tce.siai.dp.coleta.Contexto.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.rn.tce.siai.dp.coleta.Contexto;
import br.gov.rn.tce.siai.dp.coleta.Dados;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Unidade;
import br.gov.rn.tce.siai.dp.coleta.util.ValidateXML;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.simpleframework.xml.transform.RegistryMatcher;

public class ArquivoRemessaTest {

	/**
	 * Resolved once per test instance from the test context; the other business objects are
	 * fetched with bean at the point of use.
	 */
	private final RemessaBC remessaBC = bean(RemessaBC.class);

	/**
	 * Escreve o arquivo da remessa gravada na pasta de remessas das preferências e devolve o XML
	 * que o .ddp contém, extraído noutra pasta.
	 */
	private File gerarEExtrair(Remessa remessa) throws IOException {
		// The preference is pointed at a folder two levels below the temporary one, so the .ddp is
		// written where this method looks for it.
		File pasta = new File(Contexto.pastaTemporaria(), "nivel1/nivel2");
		bean(PreferencesBC.class).setDefaultRemessasDir(pasta.getPath());
		// The remessa is reloaded by id, so only what salvar persisted is written. A false return
		// fails the test here, before any file is opened.
		assertTrue(remessaBC.gerarArquivoRemessa(remessaBC.load(remessa.getId()), "", new RegistryMatcher()));
		String nome = remessa.getNomeRemessa();
		// After generation no loose .xml with the remessa's name may stay in the folder; the XML
		// exists only inside the .ddp.
		assertFalse(new File(pasta, nome + ".xml").exists());
		// Files.copy without REPLACE_EXISTING throws if this file already exists, so one test
		// cannot extract two remessas with the same name into the temporary folder.
		File xml = new File(Contexto.pastaTemporaria(), nome + ".xml");
		try (ZipFile ddp = new ZipFile(new File(pasta, nome + ".ddp"))) {
			// Only the first entry is read, and its name must be the remessa name plus .xml.
			ZipEntry entrada = ddp.entries().nextElement();
			assertEquals(nome + ".xml", entrada.getName());
			Files.copy(ddp.getInputStream(entrada), xml.toPath());
		}
		return xml;
	}

	@Test
	public void geraOArquivoDaRemessaEImportaDeVolta() throws IOException {
		Unidade unidade = Dados.unidade();
		Remessa quadro = Dados.remessaQuadro(unidade, 3, 2024);
		Remessa folha = Dados.remessaFolha(unidade, 3, 2024);
		// The quadro goes through the whole cycle first, then the folha: save, generate, delete,
		// import, and then expect no messages.
		for (Remessa remessa : List.of(quadro, folha)) {
			remessaBC.salvar(remessa);
			File xml = gerarEExtrair(remessa);
			// Deleting before the import is what lets it succeed;
			// recusaASegundaRemessaNormalDoMesmoMes shows that importing while the original is
			// still stored is refused.
			remessaBC.delete(remessa.getId());

			remessaBC.importarDadosRemessaXML(xml);
			assertEquals(List.of(), Contexto.mensagens());
		}

		// Index 0 is read as the quadro and index 1 as the folha, so these asserts depend on the
		// order that buscarRemessasTodas returns.
		List<Remessa> importadas = remessaBC.buscarRemessasTodas(unidade.getId());
		assertEquals(2, importadas.size());
		Remessa importada = importadas.get(0);
		assertEquals(2, bean(ServidorBC.class).buscarTodosPorRemessa(importada).size());
		assertEquals("Davi", bean(PensionistaBC.class).buscarTodosPorRemessa(importada).get(0).getInstituidorPensao().getNome());
		assertEquals(2, bean(ContrachequeBC.class).buscarTodosPorFolha(importadas.get(1).getFolhas().get(0)).size());
	}

	@Test
	public void recusaASegundaRemessaNormalDoMesmoMes() throws IOException {
		Unidade unidade = Dados.unidade();
		Remessa remessa = Dados.remessaFolha(unidade, 4, 2024);
		remessaBC.salvar(remessa);

		// The original is kept, so the import must be refused. The count stays at 1, and the
		// message names ABRIL 2024, from month 4 passed to Dados.remessaFolha.
		remessaBC.importarDadosRemessaXML(gerarEExtrair(remessa));

		assertEquals(1, remessaBC.buscarRemessasTodas(unidade.getId()).size());
		assertTrue(Contexto.mensagens().get(0).startsWith("Já existe uma Remessa cadastrada para o mês de ABRIL de 2024"));
	}

	@Test
	public void recusaOArquivoForaDoSchema() throws IOException {
		Unidade unidade = Dados.unidade();
		Remessa remessa = Dados.remessaQuadro(unidade, 5, 2024);
		remessaBC.salvar(remessa);
		File xml = gerarEExtrair(remessa);
		remessaBC.delete(remessa.getId());
		String texto = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
		// The replace needs the exact text <mes>5</mes>. If the generated XML formatted the month
		// differently, nothing would change, the import would succeed and the asserts below would
		// fail.
		Files.write(xml.toPath(), texto.replace("<mes>5</mes>", "<mes>13</mes>").getBytes("UTF-8"));

		remessaBC.importarDadosRemessaXML(xml);

		assertTrue(remessaBC.buscarRemessasTodas(unidade.getId()).isEmpty());
		List<String> mensagens = Contexto.mensagens();
		assertTrue(mensagens.toString(), mensagens.get(0).startsWith("Erro na Linha 5"));
		assertEquals("Layout do arquivo XML é inválido.", mensagens.get(mensagens.size() - 1));
	}

	@Test
	public void converteOXmlEmDdpNoutraPasta() throws IOException {
		File xml = new File(Contexto.pastaTemporaria(), "remessa.xml");
		Files.write(xml.toPath(), "<remessa/>".getBytes());
		File destino = Contexto.pastaTemporaria();

		// With destino as the target folder and false as the flag, the result is the XML's name
		// with .ddp (remessa.xml to remessa.ddp), and the source XML still exists afterwards.
		File ddp = remessaBC.converterXMLParaDDP(xml, destino.getPath(), false);

		assertEquals(new File(destino, "remessa.ddp"), ddp);
		assertTrue(xml.exists());
		try (ZipFile zip = new ZipFile(ddp)) {
			// The entry keeps the XML's file name and its exact content.
			assertEquals("<remessa/>", new String(zip.getInputStream(zip.getEntry("remessa.xml")).readAllBytes()));
		}
	}

	@Test
	public void confereAUnidadeGestoraDoArquivo() throws IOException {
		Unidade unidade = Dados.unidade();
		Remessa remessa = Dados.remessaFolha(unidade, 6, 2024);
		remessaBC.salvar(remessa);
		String xml = gerarEExtrair(remessa).getPath();

		// With 2L the code in the file must match the given one: the unit's own code gives no
		// message and 9999 gives one. With 1L the same wrong code is not reported.
		assertTrue(ValidateXML.validateUnidadeGestoraXML(xml, 2L, unidade.getCodigo()).isEmpty());
		assertEquals(1, ValidateXML.validateUnidadeGestoraXML(xml, 2L, "9999").size());
		assertTrue(ValidateXML.validateUnidadeGestoraXML(xml, 1L, "9999").isEmpty());
	}
}
