/*
 * Tests BackupBC and PreferencesBC. Before each test the backup folder preference points at a
 * nested temporary folder, and backups are written there as named XML files. The tests create,
 * list, restore and remove a backup of saved remessas, check that a damaged backup restores
 * nothing, and check that preferences stored by one PreferencesBC instance are read by a new one.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import static br.gov.rn.tce.siai.dp.coleta.Contexto.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.rn.tce.siai.dp.coleta.Contexto;
import br.gov.rn.tce.siai.dp.coleta.Dados;
import br.gov.rn.tce.siai.dp.coleta.domain.Backup;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Unidade;
import br.gov.rn.tce.siai.dp.coleta.exception.BackupException;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class BackupBCTest {

	private final BackupBC backupBC = bean(BackupBC.class);
	private final RemessaBC remessaBC = bean(RemessaBC.class);
	private File pasta;

	@Before
	public void pastaDeBackups() {
		// @Before runs before each test, so every test sees this path; the damaged-backup test
		// uses pasta to edit the backup file directly.
		pasta = new File(Contexto.pastaTemporaria(), "nivel1/nivel2");
		bean(PreferencesBC.class).setDefaultBackupDir(pasta.getPath());
	}

	@Test
	public void fazListaRecuperaERemoveUmBackup() {
		Unidade unidade = Dados.unidade();
		Remessa quadro = Dados.remessaQuadro(unidade, 1, 2025);
		Remessa folha = Dados.remessaFolha(unidade, 1, 2025);
		remessaBC.salvar(quadro);
		remessaBC.salvar(folha);

		backupBC.criarBackup("copia");
		// Two calls with the same name must still list exactly one backup, named copia.
		backupBC.criarBackup("copia");
		List<Backup> backups = backupBC.buscarBackupsDisponiveis();
		assertEquals(1, backups.size());
		assertEquals("copia", backups.get(0).getNome());
		// The remessas are deleted after the backup, so the counts below can only come from the
		// restore: 2 servidores, 1 pensionista and 2 contracheques.
		remessaBC.delete(quadro.getId());
		remessaBC.delete(folha.getId());

		backupBC.recuperarBackup(backups.get(0));

		// As in ArquivoRemessaTest, index 0 is taken as the quadro and index 1 as the folha.
		List<Remessa> recuperadas = remessaBC.buscarRemessasTodas(unidade.getId());
		assertEquals(2, recuperadas.size());
		assertEquals(2, bean(ServidorBC.class).buscarTodosPorRemessa(recuperadas.get(0)).size());
		assertEquals(1, bean(PensionistaBC.class).buscarTodosPorRemessa(recuperadas.get(0)).size());
		assertEquals(2, bean(ContrachequeBC.class).buscarTodosPorFolha(recuperadas.get(1).getFolhas().get(0)).size());

		// Removing the one listed backup must leave the list empty.
		backupBC.removerBackup(backups.get(0));
		assertTrue(backupBC.buscarBackupsDisponiveis().isEmpty());
	}

	@Test
	public void backupQuebradoNaoGravaNada() throws Exception {
		Unidade unidade = Dados.unidade();
		Remessa quadro = Dados.remessaQuadro(unidade, 2, 2025);
		Remessa folha = Dados.remessaFolha(unidade, 2, 2025);
		remessaBC.salvar(quadro);
		remessaBC.salvar(folha);
		backupBC.criarBackup("quebrado");
		remessaBC.delete(quadro.getId());
		remessaBC.delete(folha.getId());
		// a folha, depois do quadro no arquivo, aponta para um tipo de folha que não existe
		File arquivo = new File(pasta, "quebrado.xml");
		String texto = new String(Files.readAllBytes(arquivo.toPath()), "UTF-8");
		// Every tipoFolha attribute is rewritten, whatever its number. If the backup held no such
		// attribute, the file would stay valid, the restore would succeed and fail would trigger.
		Files.write(arquivo.toPath(), texto.replaceAll("tipoFolha=\"\\d+\"", "tipoFolha=\"999999\"").getBytes("UTF-8"));

		try {
			backupBC.recuperarBackup(backupBC.buscarBackupsDisponiveis().get(0));
			fail("recuperou um backup quebrado");
		} catch (BackupException e) {
			// The quadro comes before the broken folha, yet nothing may stay stored, so the
			// restore must undo everything when it throws BackupException.
			assertTrue(remessaBC.buscarRemessasTodas(unidade.getId()).isEmpty());
		}
	}

	@Test
	public void preferenciasGravadasSaoLidasPorNovaInstancia() {
		// New PreferencesBC instances are used instead of the bean, so the second instance can
		// only get these values through what store wrote.
		PreferencesBC preferencias = new PreferencesBC();
		preferencias.setDefaultSkin("escuro");
		preferencias.setRefreshRate(15);
		preferencias.setDefaultBackupDir(pasta.getPath());
		preferencias.setDefaultRemessasDir(pasta.getPath() + "/remessas");
		preferencias.store();

		PreferencesBC lidas = new PreferencesBC();
		assertEquals("escuro", lidas.getDefaultSkin());
		assertEquals(15, lidas.getRefreshRate());
		assertEquals(pasta.getPath(), lidas.getDefaultBackupDir());
		assertEquals(pasta.getPath() + "/remessas", lidas.getDefaultRemessasDir());
		// The folha schema was not set here, so the test expects its default to end in
		// schemas/folha-pagamento.xsd.
		assertTrue(lidas.getDefaultSchemasFolhaPagamento().endsWith("schemas/folha-pagamento.xsd"));
	}
}
