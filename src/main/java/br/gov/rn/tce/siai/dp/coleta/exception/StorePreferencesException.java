/*
 * Unchecked error for storing preferences. It extends RuntimeException directly, so it is not a
 * SIAIException.
 */
package br.gov.rn.tce.siai.dp.coleta.exception;

public class StorePreferencesException extends RuntimeException {

	public StorePreferencesException() {
	}

	public StorePreferencesException(String message, Throwable cause) {
		super(message, cause);
	}

	public StorePreferencesException(String message) {
		super(message);
	}

	public StorePreferencesException(Throwable cause) {
		super(cause);
	}

}
