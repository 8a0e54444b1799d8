/*
 * Reads Release objects from small XML documents through the Simple XML Persister. The tests check
 * that the version string is split into numeric parts, and that these parts drive the revision,
 * ordering, equality and what a two-part version yields.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

public class ReleaseTest {

	/**
	 * Only the version varies between documents, so any difference between two releases comes from
	 * it alone.
	 */
	private static Release ler(String versao) throws Exception {
		return new Persister().read(Release.class, "<release><dataPublicacao>2024-01-02 00:00:00.0 UTC</dataPublicacao>"
				+ "<nivel>2</nivel><notas>correções</notas><versao>" + versao + "</versao></release>");
	}

	@Test
	public void leAVersaoDoXmlEComparaNumericamente() throws Exception {
		Release release = ler("1.2.10");

		assertEquals(Integer.valueOf(10), release.getRevisao());
		// 1.2.10 sorts before 1.10.0 because 2 and 10 are compared as numbers; text order would
		// place "1.2" after "1.10".
		assertTrue(release.compareTo(ler("1.10.0")) < 0);
		assertTrue(ler("2.0.0").compareTo(release) > 0);
		assertEquals(0, release.compareTo(ler("1.2.10")));
		assertEquals(release, ler("1.2.10"));
		// A version with only two parts comes back as 0.0.0.
		assertEquals("0.0.0", ler("1.2").getVersao());
	}
}
