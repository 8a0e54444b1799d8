/*
 * Stand-in for the alfredlibrary date formatter, which no package registry serves.
 */
package org.alfredlibrary.formatadores;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Data {

	private Data() {
	}

	/**
	 * The date written in the SimpleDateFormat pattern given, such as dd/MM/yyyy.
	 */
	public static String formatar(Date data, String padrao) {
		return new SimpleDateFormat(padrao).format(data);
	}
}
