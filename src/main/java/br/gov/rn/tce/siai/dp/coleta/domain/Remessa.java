/*
 * Models one remessa of an orgao for a given mes and ano. It is a JPA entity and also an XML root,
 * holding its tipo, situação, two responsáveis, and either quadros or folhas. Child lists are
 * linked back through setQuadros, setFolhas and the add methods, which set each child's remessa.
 * The boolean helpers read the tipo and situação ids, and getOrgao falls back to the first child's
 * unidade gestora. gerarChave and getNomeRemessa build identifiers from that orgao's codigo, and
 * deepClone produces an unsaved copy of the whole tree.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
@Entity
@Table(name = "remessa")
@SequenceGenerator(name = "sq_remessa", sequenceName = "sq_remessa")
public class Remessa extends AbstractPersistente implements Cloneable{

	@Id
	@Column(name = "id_remessa", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_remessa")
	private Long id;

	@Column
	@Element
	private String chave;

	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_tipo_remessa", nullable = false)
	@Element
	private TipoRemessa tipoRemessa = new TipoRemessa();

	@NotNull
	@Column
	@Element
	private int ano;

	@NotNull
	@Column
	@Element
	private int mes;
	
	@Column
	@Element
	private Character retificacao;	
	
	@Column(name = "data_criacao")
	@Temporal(value = TemporalType.DATE)
	@Element
	private Date dataCriacao;

	@Column(name = "sistema_gerador")
	@Element
	private String sistemaGerador;
	
	/**
	 * Not written to XML; while unset, getOrgao derives it from the child lists.
	 */
	@ManyToOne
	@JoinColumn(name="codigo_orgao")
	private Unidade orgao;

	@OneToOne(fetch = FetchType.EAGER, cascade = { CascadeType.ALL }, orphanRemoval = true)
	@JoinColumn(name = "id_responsavel_geral")
	@Element
	private Responsavel responsavelGeral;

	@OneToOne(fetch = FetchType.EAGER, cascade = { CascadeType.ALL }, orphanRemoval = true)
	@JoinColumn(name = "id_responsavel_envio")
	@Element
	private Responsavel responsavelEnvio;

	/**
	 * Defaults to an empty SituacaoRemessa, so the situação checks below see a non-null object
	 * unless it was set to null.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_situacao_remessa")
	@Element(required = false)
	private SituacaoRemessa situacaoRemessa = new SituacaoRemessa();
	
	@OneToMany(mappedBy = "remessa", fetch= FetchType.LAZY)
	@ElementList(required = false, inline = true, name="quadroFuncional")
	private List<QuadroFuncional> quadros;
	
	@OneToMany(mappedBy = "remessa", fetch= FetchType.LAZY)
	@ElementList(required = false, inline = true, name="folhaPagamento")
	private List<FolhaPagamento> folhas;

	public Remessa() {

	}

	public Remessa(Long id) {
		this.id = id;
	}

	public Remessa(TipoRemessa tipo) {
		this.tipoRemessa = tipo;
	}

	@Override
	public Long getId() {
		return this.id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;

	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public Date getDataCriacao() {
		return dataCriacao;
	}

	public void setDataCriacao(Date dataCriacao) {
		this.dataCriacao = dataCriacao;
	}

	public String getSistemaGerador() {
		return sistemaGerador;
	}

	public void setSistemaGerador(String sistemaGerador) {
		this.sistemaGerador = sistemaGerador;
	}

	public Responsavel getResponsavelGeral() {
		return responsavelGeral;
	}

	public void setResponsavelGeral(Responsavel responsavelGeral) {
		this.responsavelGeral = responsavelGeral;
	}

	public Responsavel getResponsavelEnvio() {
		return responsavelEnvio;
	}

	public void setResponsavelEnvio(Responsavel responsavelEnvio) {
		this.responsavelEnvio = responsavelEnvio;
	}

	public int getAno() {
		return ano;
	}

	public void setAno(int ano) {
		this.ano = ano;
	}

	public int getMes() {
		return mes;
	}

	public void setMes(int mes) {
		this.mes = mes;
	}

	public TipoRemessa getTipoRemessa() {
		return tipoRemessa;
	}

	public void setTipoRemessa(TipoRemessa tipoRemessa) {
		this.tipoRemessa = tipoRemessa;
	}

	public List<QuadroFuncional> getQuadros() {
		return quadros;
	}

	public void setQuadros(List<QuadroFuncional> quadros) {
		// Points every element's remessa at this instance, which the mappedBy side needs in order
		// to persist the relation; deepClone relies on this to re-parent cloned quadros.
		if(quadros!=null){
			for(QuadroFuncional q : quadros){
				q.setRemessa(this);
			}
		}
		
		this.quadros = quadros;
	}
	
	public void addQuadro(QuadroFuncional quadro) {
		
		if(getQuadros()==null){
			setQuadros(new ArrayList<QuadroFuncional>());
		}
		quadro.setRemessa(this);
		getQuadros().add(quadro);
		
	}
	

	public SituacaoRemessa getSituacaoRemessa() {
		return situacaoRemessa;
	}

	public void setSituacaoRemessa(SituacaoRemessa situacaoRemessa) {
		this.situacaoRemessa = situacaoRemessa;
	}

	public List<FolhaPagamento> getFolhas() {
		return folhas;
	}

	public void setFolhas(List<FolhaPagamento> folhas) {
		if(folhas!=null){
			for(FolhaPagamento f : folhas){
				f.setRemessa(this);
			}
		}
		this.folhas = folhas;
	}

	public void addFolha(FolhaPagamento folha) {
		
		if(getFolhas()==null){
			setFolhas(new ArrayList<FolhaPagamento>());
		}
		folha.setRemessa(this);
		getFolhas().add(folha);
		
	}
	
	public Character getRetificacao() {
		return retificacao;
	}

	public void setRetificacao(Character retificacao) {
		this.retificacao = retificacao;
	}

	@Override
	public boolean isNew() {

		return this.id == null || this.id.equals(0l);
	}

	@Override
	public List<Message> validate() {
		List<Message> result = new ArrayList<Message>();

		// Both checks only warn; the list is empty when tipo and situação are both present.
		if(ValidatorUtil.isEmpty(getSituacaoRemessa())){
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, 
					new Object[] { "Situação da Remessa" }));
		}
		
		if(ValidatorUtil.isEmpty(getTipoRemessa())){
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, 
					new Object[] { "Tipo de Remessa" }));
		}
		
		return result;
	}

	@Override
	public String toString() {
		// mes is 1-based: mes 1 reads the first constant of Mes, and a mes outside 1 to the number
		// of constants throws ArrayIndexOutOfBoundsException.
		return tipoRemessa.toString()+" de "+Mes.values()[this.mes-1].name()+" de "+ano;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		long result = 1;
		result = prime * result + ((id == null) ? 0 : id.longValue());
		return (int)result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Remessa other = (Remessa) obj;
		// Unsaved remessas (null id) are all equal to one another; hashCode follows the same
		// 31-plus-id scheme as QuadroFuncional.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;

		return true;

	}

	public boolean isFolhaPagamento() {
		
		// isFolhaPagamento is true for tipo id 2 and isQuadroFuncional for id 1. Any other id
		// makes both false, and getNomeRemessa then uses the F prefix. tipoRemessa and its id must
		// be non-null.
		return this.tipoRemessa.getId().longValue()==2L;
	}

	public boolean isQuadroFuncional() {
		
		return this.tipoRemessa.getId().longValue()==1L;
	}
	
	public String gerarChave() {
		// The key has the shape codigo.yyyy.MMdd.HHmm.random. The random part is Math.round of a
		// value in [0, 10000), so it ranges from 0 to 10000 before completarComZeros is applied
		// with width 4. getOrgao must resolve to a Unidade.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MMdd.HHmm");
		String aleatorio = String.valueOf(Math.round(Math.random()*10000));
		aleatorio = ValidatorUtil.completarComZeros(aleatorio, 4);

		return getOrgao().getCodigo()+"."+dateFormat.format(new Date())+"."+aleatorio;
	}
	
	public String getNomeRemessa() {
		
		
		// Builds Q or F, then the orgao codigo, ano, and mes passed through completarComZeros with
		// width 2, then _RET only when retificacao is 'S'. For example, a quadro remessa of codigo
		// 100 with retificacao 'N' gives Q_100_, the ano, _, and the padded mes. retificacao must
		// be non-null.
		return 
				(isQuadroFuncional() ? "Q" : "F")+"_"+
				getOrgao().getCodigo()+"_"+
				getAno()+"_"+
				ValidatorUtil.completarComZeros(String.valueOf(getMes()), 2)+
				(getRetificacao().charValue()=='S' ? "_RET" : "");
	}

	public boolean isAberta() {
		
		// Each situação check compares only the id (1 aberta, 2 gravada, 3 enviada, 4 pendente, 5
		// processada, 6 arquivada), and a null situação answers false.
		if(this.situacaoRemessa==null) return false;
		
		return this.situacaoRemessa.getId().longValue()==1L;
	}

	public boolean isEnviada() {
		
		if(this.situacaoRemessa==null) return false;	
		return this.situacaoRemessa.getId().longValue()==3L;
	}

	public boolean isArquivada() {
		
		if(this.situacaoRemessa==null) return false;	
		return this.situacaoRemessa.getId().longValue()==6L;
	}

	public boolean isGravada() {
		
		if(this.situacaoRemessa==null) return false;	
		return this.situacaoRemessa.getId().longValue()==2L;
	}

	public boolean isPendente() {
		
		if(this.situacaoRemessa==null) return false;	
		return this.situacaoRemessa.getId().longValue()==4L;
	}
	
	public boolean isProcessada() {
		
		if(this.situacaoRemessa==null) return false;	
		return this.situacaoRemessa.getId().longValue()==5L;
	}

	public Unidade getOrgao() {
		
		// Caches the derived unidade on first success, so later changes to the child lists do not
		// affect it; a null result is derived again on the next call.
		if(orgao==null){
			orgao = getUnidadeFolhaOuQuadro();
		}
		
		return orgao;
	}

	public void setOrgao(Unidade orgao) {
		this.orgao = orgao;
	}

	
	public Unidade getUnidadeFolhaOuQuadro(){
		
		// Reads index 0, so a non-null list must hold at least one element. Returns null when the
		// tipo matches neither list or that list is null.
		if(isFolhaPagamento() && getFolhas()!=null){
			return getFolhas().get(0).getUnidadeGestora();
		}else if(isQuadroFuncional() && getQuadros()!=null){
			return getQuadros().get(0).getUnidadeGestora();
		}
		
		return null;
	}

	public boolean isRemessaRetificacao() {
		// Compares against the value of SimNao.SIM, whereas getNomeRemessa tests the literal 'S';
		// both need a non-null retificacao.
		return this.retificacao.charValue()==SimNao.SIM.getValue();
	}	

	public Remessa deepClone() throws CloneNotSupportedException {

		Remessa result = (Remessa) this.clone();

		// Clearing the id makes isNew true, so the copy is saved as a new remessa.
		result.setId(null);

		// Both responsáveis must be non-null; each is replaced by its own copy because they are
		// owned one-to-one with cascade and orphan removal.
		result.setResponsavelGeral(result.getResponsavelGeral().getClone());

		result.setResponsavelEnvio(result.getResponsavelEnvio().getClone());

		// setQuadros and setFolhas re-point every copied child's remessa at result, so the copies
		// belong to the new remessa rather than to this one. Empty lists become new empty lists,
		// as in QuadroFuncional.getClone.
		if (ValidatorUtil.isNotEmpty(result.getQuadros())) {
			List<QuadroFuncional> quadros = new ArrayList<>();
			for (QuadroFuncional quadro : result.getQuadros()) {
				quadros.add(quadro.getClone());
			}
			result.setQuadros(quadros);
		} else {
			result.setQuadros(new ArrayList<QuadroFuncional>());
		}	
		
		if (ValidatorUtil.isNotEmpty(result.getFolhas())) {
			List<FolhaPagamento> folhas = new ArrayList<>();
			for (FolhaPagamento folha : result.getFolhas()) {
				folhas.add(folha.getClone());
			}
			result.setFolhas(folhas);
		} else {
			result.setFolhas(new ArrayList<FolhaPagamento>());
		}
		
		return result;
	}
}
