package br.gov.rn.tce.siai.dp.coleta.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Leitura de valores de um documento XML.
 */
public final class XmlUtil {

	private XmlUtil() {
	}

	/**
	 * Lê o texto de cada elemento subTag contido em cada elemento tag do arquivo XML, na ordem do
	 * documento. O xml é o caminho (ou URI) do arquivo, como em ValidateXML.validate.
	 */
	public static List<String> getElementValues(String xml, String tag, String subTag) {
		List<String> result = new ArrayList<String>();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			Document document = factory.newDocumentBuilder().parse(xml);
			NodeList tags = document.getElementsByTagName(tag);
			for (int i = 0; i < tags.getLength(); i++) {
				NodeList subTags = ((Element) tags.item(i)).getElementsByTagName(subTag);
				for (int j = 0; j < subTags.getLength(); j++) {
					result.add(subTags.item(j).getTextContent().trim());
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("Não foi possível ler o arquivo XML: " + e.getMessage(), e);
		}
		return result;
	}
}
