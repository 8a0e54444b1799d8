/*
 * Writes "abc" to a temporary file and checks that Hasher gives the same uppercase hex MD5 for the
 * file as for the text.
 */
package br.gov.rn.tce.siai.dp.coleta.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class HasherTest {

	private static final String MD5_ABC = "900150983CD24FB0D6963F7D28E17F72";

	@Test
	public void calculaOMd5DeArquivoEDeTexto() throws Exception {
		File arquivo = File.createTempFile("remessa", ".ddp");
		Files.write(arquivo.toPath(), "abc".getBytes("UTF-8"));

		assertEquals(MD5_ABC, Hasher.hashFile(Hasher.MD5, arquivo));
		assertEquals(MD5_ABC, Hasher.hashText(Hasher.MD5, "abc"));
	}
}
