/*
 * Yes or no as stored in one-character columns such as Remessa.retificacao.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

public enum SimNao {
	SIM('S'), NÃO('N');

	private final char value;

	private SimNao(char value) {
		this.value = value;
	}

	public char getValue() {
		return value;
	}
}
