/*
 * Entity for one servidor, stored in table servidor and also read from and written to XML by
 * Simple. Personal data lives in a DadosPessoais row that is saved, deleted and replaced along
 * with this entity. Regime, forma de ingresso, situação, tipo de vínculo and quadro are shared
 * lookup references. The Vinculo list is mapped from the Vinculo side, so each Vinculo must point
 * back here. validate reports missing data as messages instead of throwing, and getClone builds an
 * unsaved deep copy. Equality and hash use only the id.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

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

import org.alfredlibrary.validadores.CPF;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
@Entity
@Table(name = "servidor")
@SequenceGenerator(name = "sq_servidor", sequenceName = "sq_servidor")
public class Servidor  extends AbstractPersistente implements Cloneable {

	/**
	 * Filled from sequence sq_servidor on persist; isNew treats both null and 0 as not yet saved.
	 */
	@Id
	@Column(name = "id_servidor", nullable=false, unique=true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_servidor")
	private Long id;
	
	
	/**
	 * With cascade ALL and orphanRemoval, saving or removing the servidor does the same to its
	 * DadosPessoais, and setting a different instance deletes the old row; getClone gives the copy
	 * its own DadosPessoais for this reason.
	 */
	@NotNull
	@OneToOne(fetch=FetchType.EAGER, cascade = { CascadeType.ALL}, orphanRemoval = true)
	@JoinColumn(name="id_dados_pessoais")
	@Element
	private DadosPessoais dadosPessoais;

	@Column
	@Element
	private String matricula;

	@Column
	@Element
	private String cargo;

	@Column
	@Element
	private String lotacao;

	@Column(name = "dedicacao_exclusiva")
	@Element
	private Character dedicacaoExclusiva;

	@NotNull
	@Column(name = "data_admissao")
	@Temporal(TemporalType.DATE)
	@Element
	private Date dataAdmissao;	
	
	/**
	 * The only date the XML may leave out.
	 */
	@Column(name = "data_desligamento")
	@Temporal(TemporalType.DATE)
	@Element(required=false)
	private Date dataDesligamento;	
	
	@Column(name = "carga_horaria")
	@Element
	private Short cargaHoraria;
	
	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_regime_juridico")
	@Element
	private RegimeJuridico regimeJuridico;	

	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_forma_ingresso")
	@Element
	private FormaIngresso formaIngresso;	
	
	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_situacao_funcional")
	@Element
	private SituacaoFuncional situacaoFuncional;	

	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_tipo_vinculo")
	@Element
	private TipoVinculo tipoVinculo;	
	
	/**
	 * Vinculo holds the foreign key (mappedBy), so an entry only links once its servidor is set,
	 * which addVinculo does. No cascade is declared, so Vinculo rows are persisted on their own.
	 */
	@OneToMany(mappedBy = "servidor", orphanRemoval = true)
	@ElementList(required = false)
	private List<Vinculo> vinculos = new ArrayList<Vinculo>();	
	
	/**
	 * Unlike the other mapped fields it has no XML annotation, so it is not carried in the XML
	 * form.
	 */
	@NotNull
	@ManyToOne
	@JoinColumn(name = "id_quadro_funcional")
	private QuadroFuncional quadroFuncional;		
	
	public Servidor() {
		
	}
	
	/**
	 * Builds an instance that only carries an id, which is enough for equals and hashCode to match
	 * the stored entity.
	 */
	public Servidor(Long id) {
		this.id = id;
	}	
	
	@Override
	public Long getId() {
		return id;
	}
	
	@Override
	public void setId(Long id) {
		this.id = id;
	}
	
	public DadosPessoais getDadosPessoais() {
		return dadosPessoais;
	}
	
	public void setDadosPessoais(DadosPessoais dadosPessoais) {
		this.dadosPessoais = dadosPessoais;
	}
	
	public String getCargo() {
		return cargo;
	}
	
	public void setCargo(String cargo) {
		this.cargo = cargo;
	}
	
	public String getLotacao() {
		return lotacao;
	}
	
	public void setLotacao(String lotacao) {
		this.lotacao = lotacao;
	}
	
	public Character getDedicacaoExclusiva() {
		return dedicacaoExclusiva;
	}
	
	public void setDedicacaoExclusiva(Character dedicacaoExclusiva) {
		this.dedicacaoExclusiva = dedicacaoExclusiva;
	}
	
	public Date getDataAdmissao() {
		return dataAdmissao;
	}
	
	public void setDataAdmissao(Date dataAdmissao) {
		this.dataAdmissao = dataAdmissao;
	}
	
	public Date getDataDesligamento() {
		return dataDesligamento;
	}
	
	public void setDataDesligamento(Date dataDesligamento) {
		this.dataDesligamento = dataDesligamento;
	}
	
	public Short getCargaHoraria() {
		return cargaHoraria;
	}
	
	public void setCargaHoraria(Short cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}
	
	public List<Vinculo> getVinculos() {
		return vinculos;
	}
	
	public void setVinculos(List<Vinculo> vinculos) {
		this.vinculos = vinculos;
	}
	
	/**
	 * Recreates the list when it is null, as getClone may leave it, and sets the back reference
	 * that the owning side needs.
	 */
	public void addVinculo(Vinculo vinculo) {
		if (getVinculos() == null) {
			setVinculos(new ArrayList<Vinculo>());
		}
		vinculo.setServidor(this);
		getVinculos().add(vinculo);
	}
	
	public String getMatricula() {
		return matricula;
	}
	
	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}
	
	public QuadroFuncional getQuadroFuncional() {
		return quadroFuncional;
	}
	
	public void setQuadroFuncional(QuadroFuncional quadroFuncional) {
		this.quadroFuncional = quadroFuncional;
	}

	public RegimeJuridico getRegimeJuridico() {
		return regimeJuridico;
	}
	
	public void setRegimeJuridico(RegimeJuridico regimeJuridico) {
		this.regimeJuridico = regimeJuridico;
	}
	
	public FormaIngresso getFormaIngresso() {
		return formaIngresso;
	}
	
	public void setFormaIngresso(FormaIngresso formaIngresso) {
		this.formaIngresso = formaIngresso;
	}
	
	public SituacaoFuncional getSituacaoFuncional() {
		return situacaoFuncional;
	}
	
	public void setSituacaoFuncional(SituacaoFuncional situacaoFuncional) {
		this.situacaoFuncional = situacaoFuncional;
	}
	
	public TipoVinculo getTipoVinculo() {
		return tipoVinculo;
	}
	
	public void setTipoVinculo(TipoVinculo tipoVinculo) {
		this.tipoVinculo = tipoVinculo;
	}

	@Override
	public boolean isNew() {
		// An id of 0 also counts as new, so GenericDao.save persists such an instance rather than
		// merging it.
		return id == null || id.equals(0L);
	}

	@Override
	public List<Message> validate() {
		List<Message> result = new ArrayList<Message>();

		if ( getQuadroFuncional() == null ){
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.ERROR,
						new Object[] { "Quadro Funcional" }));			
		}		
		
		if ( getDadosPessoais() == null ){
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN,
						new Object[] { "Dados Pessoais" }));			
		}
		else{
			if  ( ValidatorUtil.isEmpty(getDadosPessoais().getNome()) ){
				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN,
						new Object[] { "Nome" }));			
			}
			if  ( ValidatorUtil.isEmpty(getDadosPessoais().getCpf()) ){
				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN,
						new Object[] { "CPF" }));							
			}
			else if ( !CPF.isValido(getDadosPessoais().getCpf())){
				// An invalid CPF reuses the required-field message key, with "CPF Válido" as its
				// parameter.
				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN,
						new Object[] { "CPF Válido" }));							
			}
		}
		return result;
	}
	
	@Override	
	public String toString() {
		return "Servidor{" + "id=" + id + ", matricula=" + matricula + ", cargo=" + cargo + ", lotacao=" + lotacao + '}';
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		long result = 1;
		result = prime * result + ((id == null) ? 0 : id.longValue());
		return (int) result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Servidor other = (Servidor) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	

	/**
	 * Object.clone copies the fields shallowly, and Cloneable keeps it from throwing. The id is
	 * then cleared so the copy is saved as new. DadosPessoais and each Vinculo are replaced by
	 * their own clones, each Vinculo pointed at the copy, so nothing cascaded is shared. The
	 * lookup references stay shared with the original. dadosPessoais must not be null here. An
	 * empty or null Vinculo list becomes null.
	 */
	public Servidor getClone() throws CloneNotSupportedException{
		Servidor clone = (Servidor) clone();
		
		clone.setId(null);
		clone.setDadosPessoais(clone.getDadosPessoais().getClone());
		
		if ( ValidatorUtil.isNotEmpty(clone.getVinculos()) ){
			List<Vinculo> vinculos = new ArrayList<Vinculo>();
			for ( Vinculo v : clone.getVinculos() ){
				Vinculo copia = v.getClone();
				copia.setServidor(clone);
				vinculos.add(copia);
			}
			clone.setVinculos(vinculos);
		}
		else{
			clone.setVinculos(null);
		}
		return clone;
	}
}
