/*
 * Computes message digests of files or strings with a named JCA algorithm and renders the digest
 * bytes as uppercase hexadecimal, two characters per byte.
 */
package br.gov.rn.tce.siai.dp.coleta.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hasher {

	private static char[] hexDigits = "0123456789ABCDEF".toCharArray();

	public static final String MD5 = "MD5";
	
	public static String byteToHexa(byte[] digest) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digest.length; i++) {
			// Masking after the shift drops sign extension: byte 0xAB (-85) shifts to -6, and &
			// 0x0F gives 10, or 'A', then the low nibble gives 'B'.
			sb.append(hexDigits[(digest[i] >> 4) & 0x0F]);
			sb.append(hexDigits[digest[i] & 0x0F]);
		}

		return sb.toString();
	}

	public static String hashFile(String algorithm, File file) throws NoSuchAlgorithmException, IOException {
		MessageDigest digest = MessageDigest.getInstance(algorithm);
		DigestInputStream dis = new DigestInputStream(new FileInputStream(file.getAbsolutePath()), digest);

		byte[] bytes = new byte[4096];
		while (dis.read(bytes) > 0);

		dis.close();
		
		// The digest is updated only as bytes pass through read, so the stream must be drained
		// before digest() is called.
		return byteToHexa(dis.getMessageDigest().digest());
	}
	
	public static String hashText(String algorithm, String text) throws NoSuchAlgorithmException, IOException {
		MessageDigest md = MessageDigest.getInstance(algorithm);
	    // getBytes() encodes with the platform default charset, so the hash depends on that
	    // setting.
	    byte[] hash = md.digest(text.getBytes());
	    return byteToHexa(hash);
	}
}
