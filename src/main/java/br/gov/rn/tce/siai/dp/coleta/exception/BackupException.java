/*
 * Unchecked error raised when a backup cannot be written or restored.
 */
package br.gov.rn.tce.siai.dp.coleta.exception;

@SuppressWarnings("serial")
public class BackupException extends SIAIException {

	public BackupException(String message, Throwable cause) {
		super(message, cause);
	}

	public BackupException(Throwable cause) {
		super(cause);
	}

}
