/*
 * Stand-in for the alfredlibrary miscellaneous validators, which no package registry serves.
 */
package org.alfredlibrary.validadores;

import java.util.regex.Pattern;

public final class Diversos {

	private Diversos() {
	}

	/**
	 * True when the regular expression matches the start of the value; a pattern may anchor its
	 * end with $ to demand the whole value. A null value never matches.
	 */
	public static boolean isValido(String valor, String regex) {
		return valor != null && Pattern.compile(regex).matcher(valor).lookingAt();
	}
}
