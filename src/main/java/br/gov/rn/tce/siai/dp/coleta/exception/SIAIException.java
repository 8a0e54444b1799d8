/*
 * Unchecked base exception for the application, extending RuntimeException, so callers need not
 * declare it.
 */
package br.gov.rn.tce.siai.dp.coleta.exception;

@SuppressWarnings("serial")
public class SIAIException extends RuntimeException {

	public SIAIException() {
	}

	public SIAIException(String message, Throwable cause) {
		super(message, cause);
	}

	public SIAIException(String message) {
		super(message);
	}

	public SIAIException(Throwable cause) {
		super(cause);
	}

}
