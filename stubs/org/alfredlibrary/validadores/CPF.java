/*
 * Stand-in for the alfredlibrary CPF validator, which no package registry serves. It hands the
 * check-digit test on to the CPF class of com.github.thiagonego:alfred.
 */
package org.alfredlibrary.validadores;

public final class CPF {

	private CPF() {
	}

	/**
	 * True when the CPF, with or without its punctuation, has eleven digits and both check digits
	 * match.
	 */
	public static boolean isValido(String cpf) {
		return cpf != null && com.github.thiagonego.alfred.cpf.CPF.isValido(cpf);
	}
}
