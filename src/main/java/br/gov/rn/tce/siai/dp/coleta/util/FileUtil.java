package br.gov.rn.tce.siai.dp.coleta.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Operações sobre arquivos.
 */
public final class FileUtil {

	private FileUtil() {
	}

	/**
	 * Compacta o arquivo de origem num arquivo zip de destino, como única entrada, com o nome do
	 * arquivo de origem. Um destino que já exista é substituído.
	 */
	public static void zip(File origem, File destino) throws IOException {
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(destino));
				InputStream in = new FileInputStream(origem)) {
			zip.putNextEntry(new ZipEntry(origem.getName()));
			in.transferTo(zip);
			zip.closeEntry();
		}
	}
}
