/*
 * Unchecked business-rule error, a subtype of SIAIException so handlers of the base type also
 * catch it.
 */
package br.gov.rn.tce.siai.dp.coleta.exception;

@SuppressWarnings("serial")
public class SIAIBusinessException extends SIAIException {

	public SIAIBusinessException() {
	}

	public SIAIBusinessException(String message, Throwable cause) {
		super(message, cause);
	}

	public SIAIBusinessException(String message) {
		super(message);
	}

	public SIAIBusinessException(Throwable cause) {
		super(cause);
	}

}
