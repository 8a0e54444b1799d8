package br.gov.rn.tce.siai.dp.coleta.business;

/**
 * Define uma interface para classes que forneçam maneiras de manipular informacoes de preferencias do usuario.
 */
public interface PreferenciasUsuario {

	/**
	 * Salva as modificações realizadas nas preferencias.
	 */
	public void store();

	/**
	 * Getters and setters change values in memory only; store persists them.
	 */
	public String getDefaultSkin();

	public void setDefaultSkin(String skin);

	public int getRefreshRate();

	public void setRefreshRate(int refreshRate);

	public void setDefaultBackupDir(String backupDir);

	public String getDefaultBackupDir();

	public void setDefaultRemessasDir(String remessasDir);

	public String getDefaultRemessasDir();

}
