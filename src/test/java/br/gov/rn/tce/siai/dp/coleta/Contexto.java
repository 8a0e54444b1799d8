package br.gov.rn.tce.siai.dp.coleta;

import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.MessageAppender;
import br.gov.frameworkdemoiselle.util.Beans;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.jboss.weld.environment.se.Weld;

/**
 * Sobe uma vez o contêiner Weld SE com o Demoiselle, como o programa faz, e recolhe as mensagens
 * que chegam ao MessageContext, que no Demoiselle 2.4 só as repassa a um MessageAppender.
 */
@SuppressWarnings("serial")
public class Contexto implements MessageAppender {

	private static final List<Message> MENSAGENS = new ArrayList<Message>();

	static {
		new Weld().initialize();
	}

	public static <T> T bean(Class<T> tipo) {
		return Beans.getReference(tipo);
	}

	@Override
	public void append(Message message, Object... params) {
		MENSAGENS.add(message);
	}

	/**
	 * Os textos das mensagens recebidas desde a última chamada.
	 */
	public static List<String> mensagens() {
		List<String> textos = new ArrayList<String>();
		for (Message m : MENSAGENS) {
			textos.add(m.getText());
		}
		MENSAGENS.clear();
		return textos;
	}

	public static File pastaTemporaria() {
		try {
			return Files.createTempDirectory("coleta").toFile();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
