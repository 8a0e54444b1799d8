/*
 * Backs up and restores database data as XML files in the backup directory that PreferencesBC
 * supplies. criarBackup writes the list from RemessaBC.findAll() to "<dir>/<nome>.xml", and
 * buscarBackupsDisponiveis lists the XML files there. A backup is identified only by its name, so
 * removerBackup and recuperarBackup rebuild the same path from Backup.getNome(). Restoring reads
 * the file with a default Persister and saves each Remessa through RemessaBC.salvar, all within
 * the one transaction opened for that call.
 */
package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.Backup;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.exception.BackupException;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.TreeStrategy;
import org.simpleframework.xml.strategy.Type;
import org.simpleframework.xml.stream.NodeMap;

@BusinessController
public class BackupBC {

	@Inject
	private RemessaBC remessaBC;

	@Inject
	private PreferencesBC preferencesBC;

	/**
	 * Retorna uma lista de backups disponíveis
	 */
	public List<Backup> buscarBackupsDisponiveis() {
		List<Backup> backups = new ArrayList<>();

		File dirFile = new File(preferencesBC.getDefaultBackupDir());
		// Only regular files whose name contains ".xml" are listed. listFiles returns null when
		// the directory is missing or unreadable, and the null check below turns that case into an
		// empty list.
		final File[] files = dirFile.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				return pathname.isFile() && pathname.getName().contains(".xml");
			}
		});

		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					Backup backup = new Backup();
					// The name is kept without its extension, as recuperarBackup and removerBackup
					// expect.
					backup.setNome(file.getName().replaceFirst("\\.xml$", ""));
					// The date shown is the file's last-modified time. Recreating a backup under
					// the same name therefore gives it a new date.
					backup.setData(new Date(file.lastModified()));
					backups.add(backup);
				}
			}
		}

		return backups;
	}

	/**
	 * Cria um novo backup com os dados da BD no momento
	 */
	public void criarBackup(String nome) {
		Backup backup = new Backup(nome);
		backup.setRemessas(remessaBC.findAll());

		// Each node named "statuses" gets a "class" attribute naming ArrayList, so a reader can
		// build that concrete list type. Returning false leaves the Persister to serialize the
		// value as usual.
		Serializer serializer = new Persister(new TreeStrategy() {
			@Override
			public boolean write(Type type, Object value, NodeMap node, Map map) {
				if (node.getName().equals("statuses"))
					node.put("class", "java.util.ArrayList");
				return false;
			}
		});

		File dir = new File(preferencesBC.getDefaultBackupDir());

		// The result of mkdirs is not checked. If the directory still cannot be created,
		// createNewFile below throws, and that error reaches the caller as a BackupException.
		if (!dir.exists()) {
			dir.mkdirs();
		}

		File result = new File(preferencesBC.getDefaultBackupDir() + "/" + nome + ".xml");

		try {
			// A file that already has this name is deleted and recreated, so reusing a name
			// replaces the earlier backup.
			if (!result.exists())
				result.createNewFile();
			else {
				result.delete();
				result.createNewFile();
			}
			serializer.write(backup, result);
		} catch (Exception e) {
			// Any I/O or serialization failure reaches the caller as an unchecked BackupException
			// that wraps the cause.
			throw new BackupException(e);
		}
	}

	/**
	 * File.delete returns false instead of throwing when the file is absent, and that result is
	 * ignored here.
	 */
	public void removerBackup(Backup backup) {
		File file = new File(preferencesBC.getDefaultBackupDir() + "/" + backup.getNome() + ".xml");
		file.delete();
	}

	@Transactional
	public void recuperarBackup(Backup backup) {
		File file = new File(preferencesBC.getDefaultBackupDir() + "/" + backup.getNome() + ".xml");

		Serializer serializer = new Persister();
		try {
			Backup recuperado = serializer.read(Backup.class, file);
			for (Remessa remessa : recuperado.getRemessas()) {
				// The órgão is not carried in the XML: as on import, it comes from the children.
				remessa.setOrgao(remessa.getUnidadeFolhaOuQuadro());
				remessaBC.salvar(remessa);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new BackupException("Não foi possível recuperar o backup selecionado.", e);
		}
	}

}
