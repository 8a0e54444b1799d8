package br.gov.rn.tce.siai.dp.coleta.business;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.MessageContext;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.frameworkdemoiselle.security.RequiredRole;
import br.gov.frameworkdemoiselle.stereotype.BusinessController;
import br.gov.frameworkdemoiselle.template.DelegateCrud;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.business.validators.RemessaValidator;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.domain.Pensionista;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Servidor;
import br.gov.rn.tce.siai.dp.coleta.domain.SituacaoRemessa;
import br.gov.rn.tce.siai.dp.coleta.exception.SIAIBusinessException;
import br.gov.rn.tce.siai.dp.coleta.repositories.RemessaRepository;
import br.gov.rn.tce.siai.dp.coleta.util.CalendarUtil;
import br.gov.rn.tce.siai.dp.coleta.util.FileUtil;
import br.gov.rn.tce.siai.dp.coleta.util.ValidateXML;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.TreeStrategy;
import org.simpleframework.xml.strategy.Type;
import org.simpleframework.xml.stream.NodeMap;
import org.simpleframework.xml.transform.RegistryMatcher;
import org.slf4j.Logger;

/**
 * Classe que controla operações no banco de dados para Remessa.
 * 
 */
@BusinessController
public class RemessaBC extends DelegateCrud<Remessa, Long, RemessaRepository> {

	@Inject
	private Logger logger;

	@Inject
	private PreferencesBC preferencesBC;

	@Inject
	private QuadroFuncionalBC quadroFuncionalBC;

	@Inject
	private FolhaPagamentoBC folhaPagamentoBC;

	@Inject
	private MessageContext messageContext;

	/**
	 * Verifica se já existe uma remessa normal cadastrada equivalente à
	 * informada.
	 * 
	 * @param remessa
	 * @return TRUE - se já existe uma remessa normal cadastrada.
	 */
	public boolean existeRemessaNormal(Remessa remessa) {
		return getDelegate().existeRemessaNormalJaCadastrada(remessa);
	}

	@Transactional
	public void salvar(Remessa remessa) {
		logger.debug("salvando remessa");

		// se a data não foi definida já seta automaticamente
		if (remessa.getDataCriacao() == null) {
			remessa.setDataCriacao(CalendarUtil.getDataAtual());
		}

		getDelegate().save(remessa);

		if (remessa.isQuadroFuncional() && (remessa.getQuadros() != null)) {
			for (QuadroFuncional q : remessa.getQuadros()) {
				q.setRemessa(remessa);
				quadroFuncionalBC.salvar(q);
			}
		}

		if (remessa.isFolhaPagamento() && (remessa.getFolhas() != null)) {
			for (FolhaPagamento f : remessa.getFolhas()) {
				f.setRemessa(remessa);
				folhaPagamentoBC.salvar(f);
			}
		}

	}

	@Override
	@Transactional
	public void delete(Long id) {
		logger.debug("removendo remessa.");
		Remessa remessa = load(id);

		if (remessa.isQuadroFuncional() && (remessa.getQuadros() != null)) {
			for (QuadroFuncional quadro : remessa.getQuadros()) {
				quadroFuncionalBC.delete(quadro);
			}
		}

		if (remessa.isFolhaPagamento() && (remessa.getFolhas() != null)) {
			for (FolhaPagamento folha : remessa.getFolhas()) {
				folhaPagamentoBC.delete(folha.getId());
			}
		}

		super.delete(id);
	}

	@Transactional
	public void gravar(Remessa remessa) {
		logger.debug("gravando remessa.");
		Remessa rem = getDelegate().load(remessa.getId());
		loadLazy(rem);
		rem.setChave(rem.gerarChave());
		rem.setSituacaoRemessa(new SituacaoRemessa(2L));
		salvar(rem);
	}

	@Transactional
	public void abrir(Remessa remessa) {
		logger.debug("abrindo remessa.");
		Remessa rem = getDelegate().load(remessa.getId());
		loadLazy(rem);
		rem.setSituacaoRemessa(new SituacaoRemessa(1L));
		salvar(rem);
	}

	/**
	 * Força o carregamento dos objetos associados à remessa para que sejam
	 * carregados na memória.
	 * 
	 * @param rem
	 */
	private void loadLazy(Remessa rem) {

		if (rem.isFolhaPagamento()) {
			for (FolhaPagamento f : rem.getFolhas()) {
				for (Contracheque c : f.getContracheques()) {
					if (c.getItens() != null) {
						c.getItens().iterator();
					}
				}
			}
		}

		if (rem.isQuadroFuncional()) {
			for (QuadroFuncional q : rem.getQuadros()) {
				if (q.getServidores() != null) {
					q.getServidores().iterator();
					for (Servidor s : q.getServidores()) {
						if (s.getDadosPessoais() != null) {
							s.getDadosPessoais().getId();
						}
						if (s.getVinculos() != null) {
							s.getVinculos().iterator();
						}
					}
				}

				if (q.getPensionistas() != null) {
					q.getPensionistas().iterator();
					for (Pensionista p : q.getPensionistas()) {
						if (p.getDadosPessoais() != null) {
							p.getDadosPessoais().getId();
						}
						if (p.getInstituidorPensao() != null) {
							p.getInstituidorPensao().getId();
						}
					}
				}
			}
		}
	}

	/**
	 * Gerar o URI para consultar a situação da Remessa no SIAI
	 * 
	 * @param remessa
	 */
	@RequiredRole("ADMINISTRADOR")
	public URI getSituacaoRemessaURI(Remessa remessa) {
		String strURL = "http://portal.example/siai/remessa?id=" + remessa.getId();
		return URI.create(strURL);
	}

	/**
	 * Gera o arquivo para envio ao SIAI
	 * 
	 * @param remessa
	 * @param dirDestinoArquivo
	 */
	public boolean gerarArquivoRemessa(Remessa remessa, String dirDestinoArquivo, final RegistryMatcher matcher) {

		logger.debug("gerando arquivo para envio da remessa");

		if (remessa != null) {

			// Adicionando uma estratégia para cuidar de ArrayList
			Serializer serializer = new Persister(new TreeStrategy() {
				public boolean write(Type type, Object value, NodeMap node, Map map) {
					if (node.getName().equals("statuses")) {
						node.put("class", "java.util.ArrayList");
					}

					return false;
				}
			}, matcher);

			if (ValidatorUtil.isEmpty(dirDestinoArquivo)) {
				dirDestinoArquivo = preferencesBC.getDefaultRemessasDir();
			}

			File dir = new File(dirDestinoArquivo);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			String fileName = dirDestinoArquivo + "/" + remessa.getNomeRemessa();

			File fileXML = new File(fileName + ".xml");

			try {
				if (fileXML.exists()) {
					fileXML.delete();
					fileXML.createNewFile();
				} else {
					fileXML.createNewFile();
				}

				serializer.write(remessa, fileXML);

				return converterXMLParaDDP(fileXML, null, true) != null;

			} catch (Exception e) {
				throw new SIAIBusinessException("Erro ao gerar arquivo: " + e.getMessage());
			}

		}
		return false;
	}

	/**
	 * Compacta o arquivo XML em DDP.
	 * 
	 * @param fileXml
	 * @param dirDestino
	 * @param removerXmlOrigem
	 * @return
	 */
	public File converterXMLParaDDP(File fileXml, String dirDestino, boolean removerXmlOrigem) {

		if (fileXml == null) {
			throw new IllegalArgumentException();
		}

		try {

			String fileName = "";
			if (dirDestino == null) {
				fileName = fileXml.getAbsolutePath().replace(".xml", ".ddp");
			} else {
				fileName = dirDestino + "/" + fileXml.getName().replace(".xml", ".ddp");
			}

			File result = new File(fileName);

			FileUtil.zip(fileXml, result);

			if (removerXmlOrigem) {
				fileXml.delete();
			}

			return result;
		} catch (Exception e) {
			throw new SIAIBusinessException("Erro ao gerar arquivo: " + e.getMessage());
		}

	}

	/**
	 * Buscar todas as remessas cadastradas para uma Unidade Gestora
	 * 
	 * @param idUG
	 * @return
	 */
	public List<Remessa> buscarRemessasTodas(Long idUG) {
		return getDelegate().buscarPorUnidadeGestora(idUG);
	}

	/**
	 * Buscar todas as remessas que estejam ABERTAS para uma Unidade Gestora
	 * 
	 * @param idUG
	 * @return
	 */
	public List<Remessa> buscarRemessasAbertas(Long idUG) {
		return getDelegate().buscarPorUnidadeGestoraESituacao(idUG, Long.valueOf(1));
	}

	/**
	 * Buscar todas as remessas que estejam GRAVADAS para uma Unidade Gestora
	 * 
	 * @param idUG
	 * @return
	 */
	public List<Remessa> buscarRemessasGravadas(Long idUG) {
		return getDelegate().buscarPorUnidadeGestoraESituacao(idUG, Long.valueOf(2));
	}
	
	/**
	 * Busca as remessas de um órgão filtradas por um texto.
	 * 
	 * @param idOrgao - Id do órgão
	 * @param texto - texto usado no filtro
	 * @return
	 */
	public List<Remessa> buscarRemessasComTexto(Long idOrgao, String texto) {
		return getDelegate().buscarComTexto(idOrgao, texto);
	}

	/**
	 * Importar um arquivo XML para uma Remessa.
	 * 
	 * @param file
	 */
	@Transactional
	public void importarDadosRemessaXML(File file) {

		Remessa remessa = converterXMLParaRemessa(file);

		if (remessa != null) {

			remessa.setSituacaoRemessa(new SituacaoRemessa(1L));
			remessa.setOrgao(remessa.getUnidadeFolhaOuQuadro());

			List<Message> mensagens = new RemessaValidator().validate(remessa, getDelegate());

			if (ValidatorUtil.isEmpty(mensagens)) {
				salvar(remessa);
			} else {
				for (Message message : mensagens) {
					messageContext.add(message);
				}
			}
		}
	}

	/**
	 * Converter um arquivo XML em Remessa.
	 * 
	 * @param file
	 * @return
	 */
	public Remessa converterXMLParaRemessa(File file) {

		Serializer serializer = new Persister();

		Remessa remessa = null;

		try {

			remessa = serializer.read(Remessa.class, file);

			if (remessa == null) {
				return null;
			}

			boolean arquivoValido = validarAquivoXML(file, remessa.getTipoRemessa().getId());

			if (arquivoValido) {
				return remessa;
			} else {
				messageContext.add(new DefaultMessage("Layout do arquivo XML é inválido."));
			}
		} catch (Exception e) {

			messageContext.add(new DefaultMessage("{generic.information.error}"));
			messageContext.add(new DefaultMessage("Erro: " + e.getMessage()));
			throw new SIAIBusinessException();
		}

		return null;
	}

	/**
	 * Verificar se o layout do arquivo (XML) à Remessa é válido.
	 * 
	 * @param file
	 * @param idTipoRemessa
	 * @return
	 */
	public boolean validarAquivoXML(File file, Long idTipoRemessa) {

		boolean result = false;

		if (ValidatorUtil.isNotEmpty(idTipoRemessa) && (file != null)) {

			// caminho completo do arquivo XML
			String xmlFilePath = file.getAbsolutePath();

			List<Message> mensagens = new ArrayList<Message>();

			if (idTipoRemessa == 2L) { // 2 - folha pgto
				mensagens = ValidateXML.validate(xmlFilePath, preferencesBC.getDefaultSchemasFolhaPagamento());
			} else if (idTipoRemessa == 1L) { // 1 - quadro
				mensagens = ValidateXML.validate(xmlFilePath, preferencesBC.getDefaultSchemasQuadroFuncional());
			} else {
				mensagens.add(new DefaultMessage("Tipo de arquivo da Remessa é desconhecido.", SeverityType.FATAL));
			}

			// se não contem nenhum erro/alerta/fatal
			if (ValidatorUtil.isEmpty(mensagens)) {
				result = true;
			} else {
				result = false;
				// adiciona todas as mensagens para serem exibidas
				for (Message message : mensagens) {
					messageContext.add(message);
				}
			}
		}
		return result;
	}

	/**
	 * Importação de um arquivo CSV para uma Remessa (ainda não implementada).
	 * 
	 * @param file
	 */
	@Transactional
	public void importarDadosRemessaCSV(File file) {
	}

	/**
	 * Clonar uma remessa.
	 * 
	 * @param remessaClonavel
	 * @param mes
	 * @param ano
	 * @param retificacao
	 * @return
	 */
	@Transactional
	public Remessa clonarRemessa(Remessa remessaClonavel, Integer mes, Integer ano, char retificacao) {
		Remessa clone = null;
		try {
			clone = remessaClonavel.deepClone();
			clone.setDataCriacao(new Date());
			clone.setSituacaoRemessa(new SituacaoRemessa(1L));
			clone.setMes(mes);
			clone.setAno(ano);
			clone.setRetificacao(retificacao);
			clone.setChave(clone.gerarChave());
			
			if(clone.isFolhaPagamento()) {
				for(FolhaPagamento folha : clone.getFolhas()) {
					folha.setAno(ano);
					folha.setMes(mes);
				}
			}
			

			salvar(clone);

		} catch (Exception e) {
			messageContext.add(new DefaultMessage("{generic.information.error}"));
			messageContext.add(new DefaultMessage("Erro: " + e.getMessage()));
			throw new SIAIBusinessException();
		}
		return clone;
	}
}
