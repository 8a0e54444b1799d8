/*
 * Stand-in for the alfredlibrary PIS/PASEP validator, which no package registry serves.
 */
package org.alfredlibrary.validadores;

public final class PISPASEP {

	private static final int[] PESOS = { 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 };

	private PISPASEP() {
	}

	/**
	 * True when the number, with or without its punctuation, has eleven digits and the last one is
	 * the modulo-11 check digit of the first ten, weighted 3, 2, 9, 8, 7, 6, 5, 4, 3, 2.
	 */
	public static boolean isValido(String pisPasep) {
		if (pisPasep == null) {
			return false;
		}
		String numero = pisPasep.replaceAll("[.\\-/ ]", "");
		if (!numero.matches("\\d{11}")) {
			return false;
		}
		int soma = 0;
		for (int i = 0; i < PESOS.length; i++) {
			soma += (numero.charAt(i) - '0') * PESOS[i];
		}
		int digito = 11 - (soma % 11);
		if (digito >= 10) {
			digito = 0;
		}
		return digito == numero.charAt(10) - '0';
	}
}
