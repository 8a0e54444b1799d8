package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.rn.tce.siai.dp.coleta.exception.StorePreferencesException;
import br.gov.rn.tce.siai.dp.coleta.util.ValidateXML;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.enterprise.context.ApplicationScoped;

/**
 * Preferências do usuário, guardadas num arquivo de propriedades na pasta do usuário. Uma só
 * instância serve a aplicação, de modo que o que se muda aqui vale para todos os controladores; o
 * que não foi gravado vale só até o fim da execução.
 */
@BusinessController
@ApplicationScoped
public class PreferencesBC implements PreferenciasUsuario {

	private static final String SKIN = "skin";

	private static final String REFRESH_RATE = "refreshRate";

	private static final String BACKUP_DIR = "backupDir";

	private static final String REMESSAS_DIR = "remessasDir";

	private static final String SCHEMAS_FOLHA = "schemasFolhaPagamento";

	private static final String SCHEMAS_QUADRO = "schemasQuadroFuncional";

	private final Properties preferencias = new Properties();

	/**
	 * Lê as preferências gravadas, se houver.
	 */
	public PreferencesBC() {
		File arquivo = getArquivo();
		if (arquivo.isFile()) {
			try (InputStream in = new FileInputStream(arquivo)) {
				preferencias.load(in);
			} catch (IOException e) {
				throw new StorePreferencesException("Não foi possível ler as preferências: " + e.getMessage(), e);
			}
		}
	}

	/**
	 * Pasta da aplicação dentro da pasta do usuário.
	 */
	private static String getPastaAplicacao() {
		return System.getProperty("user.home") + File.separator + "siai-dp-coleta";
	}

	private static File getArquivo() {
		return new File(getPastaAplicacao(), "preferencias.properties");
	}

	@Override
	public void store() {
		File arquivo = getArquivo();
		arquivo.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(arquivo)) {
			preferencias.store(out, "Preferências do usuário");
		} catch (IOException e) {
			throw new StorePreferencesException("Não foi possível gravar as preferências: " + e.getMessage(), e);
		}
	}

	@Override
	public String getDefaultSkin() {
		return preferencias.getProperty(SKIN, "default");
	}

	@Override
	public void setDefaultSkin(String skin) {
		preferencias.setProperty(SKIN, skin);
	}

	@Override
	public int getRefreshRate() {
		return Integer.parseInt(preferencias.getProperty(REFRESH_RATE, "5"));
	}

	@Override
	public void setRefreshRate(int refreshRate) {
		preferencias.setProperty(REFRESH_RATE, String.valueOf(refreshRate));
	}

	@Override
	public void setDefaultBackupDir(String backupDir) {
		preferencias.setProperty(BACKUP_DIR, backupDir);
	}

	@Override
	public String getDefaultBackupDir() {
		return preferencias.getProperty(BACKUP_DIR, getPastaAplicacao() + File.separator + "backup");
	}

	@Override
	public void setDefaultRemessasDir(String remessasDir) {
		preferencias.setProperty(REMESSAS_DIR, remessasDir);
	}

	@Override
	public String getDefaultRemessasDir() {
		return preferencias.getProperty(REMESSAS_DIR, getPastaAplicacao() + File.separator + "remessas");
	}

	/**
	 * O schema gravado nas preferências ou, sem ele, o que acompanha a aplicação.
	 */
	public String getDefaultSchemasFolhaPagamento() {
		return preferencias.getProperty(SCHEMAS_FOLHA, getSchemaDaAplicacao(ValidateXML.SCHEMA_FOLHA_PAGAMENTO));
	}

	public String getDefaultSchemasQuadroFuncional() {
		return preferencias.getProperty(SCHEMAS_QUADRO, getSchemaDaAplicacao(ValidateXML.SCHEMA_QUADRO_FUNCIONAL));
	}

	private String getSchemaDaAplicacao(String recurso) {
		return getClass().getClassLoader().getResource(recurso).toExternalForm();
	}
}
