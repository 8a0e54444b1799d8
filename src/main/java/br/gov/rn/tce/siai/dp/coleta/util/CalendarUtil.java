package br.gov.rn.tce.siai.dp.coleta.util;

import java.util.Date;

/**
 * Datas usadas pelas regras de negócio.
 */
public final class CalendarUtil {

	private CalendarUtil() {
	}

	/**
	 * A data e hora correntes.
	 */
	public static Date getDataAtual() {
		return new Date();
	}
}
