/*
 * Validates imported XML in two ways. validate checks a document against an XSD with a SAX parser,
 * and a handler gathers the parser's complaints as Demoiselle messages. validateUnidadeGestoraXML
 * checks that each unit code found in the document matches the user's organ code. Schema paths and
 * tag names are read from the system-core resource bundle. Both methods report problems only
 * through the returned message list.
 */
package br.gov.rn.tce.siai.dp.coleta.util;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.frameworkdemoiselle.util.ResourceBundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class ValidateXML {

	public static final String SCHEMA_FOLHA_PAGAMENTO = 
		ResourceBundle.getBundle("system-core").getString("default.schemas.folha");
	
	public static final String SCHEMA_QUADRO_FUNCIONAL = 
		ResourceBundle.getBundle("system-core").getString("default.schemas.quadro");

	public static List<Message> validateUnidadeGestoraXML(String xml, long tipoRemessa, String codigoOrgaoUsuario) {

		List<Message> messages = new ArrayList<Message>();

    	String TAG_XML_FOLHA = ResourceBundle.getBundle("system-core").getString("default.tag.folha");
    	String TAG_XML_QUADRO = ResourceBundle.getBundle("system-core").getString("default.tag.quadro");
    	String TAG_XML_UNIDADE = ResourceBundle.getBundle("system-core").getString("default.tag.unidade");

		// A tipoRemessa of 2 reads unit values under the folha tag; every other value, including
		// 0, uses the quadro tag.
		List<String> unidades = XmlUtil.getElementValues(xml, (tipoRemessa == 2L) ? TAG_XML_FOLHA : TAG_XML_QUADRO, TAG_XML_UNIDADE);

		for(String unidadegestora : unidades) {
			if(!unidadegestora.equals(codigoOrgaoUsuario)) {
				messages.add(new DefaultMessage("Erro: O órgão (unidade gestora) informado no arquivo de importação deve ser o mesmo órgão cofigurado no sistema.", 
						SeverityType.ERROR));
				// Stops at the first mismatch, so at most one error is returned however many units
				// differ, and an empty unit list yields no message.
				break;
			}
		}
		return messages;
	}

	public static List<Message> validate(String xml, String xsd) {

		List<Message> result = new ArrayList<Message>();
		MyErrorHandler errorHandler = new MyErrorHandler();

		try {
		
			SAXParserFactory factory = SAXParserFactory.newInstance();
		    // DTD validation is off; checking comes only from the schema set on the factory, which
		    // validates the document while it is parsed.
		    factory.setValidating(false);
		    factory.setNamespaceAware(false);
		    // do not resolve external entities from the imported file
		    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    	    
			SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
			
		    SAXParser parser = null;
		    
			try {
				// A schema that cannot be read or compiled returns at once with a single FATAL
				// message, before any parsing.
				factory.setSchema(schemaFactory.newSchema(new Source[] {new StreamSource(xsd)}));
		    	parser = factory.newSAXParser();
		    }
			catch (SAXException se) {
				result.add(new DefaultMessage("SCHEMA : " + se.getMessage(), SeverityType.FATAL));
				return result;
			}
	    	
			XMLReader reader = parser.getXMLReader();
	    	reader.setErrorHandler(errorHandler);
	    
	    	// The string goes in as an InputSource system identifier, so xml must be a path or URI
	    	// to the document, not its text; the xsd StreamSource works the same way.
	    	reader.parse(new InputSource(xml));
	    	// Errors and warnings do not stop parsing, so the handler's list replaces result and
	    	// holds every ERROR and WARN seen; it stays empty for a document that passes.
	    	result = errorHandler.getResult();
    	}
    	catch (ParserConfigurationException pce) {
    		result.add(new DefaultMessage("Erro de configuração do parser: " + pce.getMessage(), SeverityType.FATAL));
    	}
		catch (IOException io) {
    		result.add(new DefaultMessage("Erro de leitura do arquivo: " + io.getMessage(), SeverityType.FATAL));
    	}
		catch (SAXException se) {
			// The parser throws after a fatal error reaches the handler; what it collected is kept.
			result.addAll(errorHandler.getResult());
    		result.add(new DefaultMessage("SCHEMA: " + se.getMessage(), SeverityType.FATAL));
    	}

		return result;
	}
	
	/**
	 * Records each SAX callback as a message with the matching severity instead of throwing, so
	 * parsing goes on past recoverable errors.
	 */
	static class MyErrorHandler implements ErrorHandler {
		
        List<Message> result = new ArrayList<Message>();
        
		public void fatalError(SAXParseException e) throws SAXException {
			result.add(new DefaultMessage(formatMessage(e), SeverityType.FATAL));
		}

		public void error(SAXParseException e) throws SAXException {
			result.add(new DefaultMessage(formatMessage(e), SeverityType.ERROR));
		}

		public void warning(SAXParseException e) throws SAXException {
			result.add(new DefaultMessage(formatMessage(e), SeverityType.WARN));
		}
		
		private String formatMessage(SAXParseException e) {
			String linha = "Erro na Linha " + e.getLineNumber();
			
			// Keeps only the text between the first and second colon, e.g. "cvc-type: value x"
			// becomes " value x"; a message with no colon is kept whole.
			String msgs[] = e.getMessage().split(":");

			if (msgs.length > 1)
				return linha + ": " + msgs[1];
			else
				return linha + ": " + msgs[0];
		}
        
        public List<Message> getResult() {
        	return result;
        }
	}
}
