/*
 * The months of the year in calendar order, so that values()[mes - 1] is month mes.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

public enum Mes {
	JANEIRO, FEVEREIRO, MARÇO, ABRIL, MAIO, JUNHO, JULHO, AGOSTO, SETEMBRO, OUTUBRO, NOVEMBRO, DEZEMBRO
}
