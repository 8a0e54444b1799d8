/*
 * Holds the staff roster of one unidade gestora inside a remessa. It is a JPA entity mapped to
 * quadro_funcional and is also written as XML, carrying lists of servidores and pensionistas.
 * Children are added through addServidor and addPensionista, which set each child's back-reference
 * so the mappedBy side persists. validate reports problems as messages instead of throwing.
 * getClone builds an unsaved copy with copied children, and identity rests on the generated id
 * alone.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
@Entity
@Table(name = "quadro_funcional")
@SequenceGenerator(name = "sq_quadro_funcional", sequenceName = "sq_quadro_funcional")
public class QuadroFuncional extends AbstractPersistente implements Cloneable{

	@Id
	@Column(name = "id_quadro_funcional", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_quadro_funcional")
	private Long id;

	@NotNull
	@ManyToOne
	@JoinColumn(name = "codigo_unidade_gestora", nullable = false)
	@Element
	private Unidade unidadeGestora = new Unidade();

	@OneToMany(mappedBy = "quadroFuncional")
	@ElementList
	private List<Servidor> servidores = new ArrayList<Servidor>();

	@OneToMany(mappedBy = "quadroFuncional")
	@ElementList(required = false)
	private List<Pensionista> pensionistas = new ArrayList<Pensionista>();
	
	@NotNull
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "id_remessa", nullable = false)
	private Remessa remessa;	

	public QuadroFuncional() {

	}

	public QuadroFuncional(Long id) {
		this.id = id;
	}

	@Override
	public Long getId() {
		return this.id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;

	}

	public List<Servidor> getServidores() {
		return servidores;
	}

	public void setServidores(List<Servidor> servidores) {
		this.servidores = servidores;
	}

	public Unidade getUnidadeGestora() {
		return unidadeGestora;
	}

	public void setUnidadeGestora(Unidade unidadeGestora) {
		this.unidadeGestora = unidadeGestora;
	}

	public List<Pensionista> getPensionistas() {
		return pensionistas;
	}

	public void setPensionistas(List<Pensionista> pensionistas) {
		this.pensionistas = pensionistas;
	}

	@Override
	public boolean isNew() {

		// An id of 0 counts as unsaved just like null.
		return this.id == null || this.id.equals(0l);
	}

	@Override
	public List<Message> validate() {
		List<Message> result = new ArrayList<Message>();

		// A missing remessa is the only ERROR here; a remessa without situação and an empty
		// unidade only warn. Remessa starts with a non-null SituacaoRemessa, so the WARN branch
		// fires only if that field was set to null.
		if(getRemessa()==null){
			
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.ERROR, 
					new Object[] { "Remessa" }));
		}else if(getRemessa().getSituacaoRemessa()==null){
			
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, 
					new Object[] { "Situação da Remessa" }));
		}
		
		if(ValidatorUtil.isEmpty(getUnidadeGestora())){
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, 
					new Object[] { "Unidade Gestora" }));
		}

		return result;
	}

	@Override
	public String toString() {

		return "QuadroFuncional{" + "id=" + id + ", unidadeGestora=" + unidadeGestora.getCodigo() + '}';
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Accumulated in a long and truncated to int: id 10 gives 31 + 10 = 41, and a null id
		// gives 31.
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
		QuadroFuncional other = (QuadroFuncional) obj;
		// Two instances with null ids are equal, so all unsaved rosters compare equal to each
		// other.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	public Remessa getRemessa() {
		return remessa;
	}

	public void setRemessa(Remessa remessa) {
		this.remessa = remessa;
	}
	
	public void addServidor(Servidor servidor){
		
		// Recreates the list if a setter left it null, then links the servidor back to
		// this roster before adding it.
		if(getServidores()==null){
			setServidores(new ArrayList<Servidor>());
		}
		
		servidor.setQuadroFuncional(this);
		getServidores().add(servidor);
	}
	
	public void addPensionista(Pensionista pensionista){
		
		if(getPensionistas()==null){
			setPensionistas(new ArrayList<Pensionista>());
		}
		
		pensionista.setQuadroFuncional(this);
		getPensionistas().add(pensionista);
	}

	/**
	 * Counts only servidores with a positive id: with ids 5, null and 0 the total is 1.
	 * pensionistas are counted by the same rule. Expects a non-null list.
	 */
	public int getTotalServidores(){
		int result = 0;
		for(Servidor s : getServidores()){
			if(s.getId()!=null && s.getId()>0){
				result++;
			}
		}
		return result;
	}
	
	public int getTotalPensionistas(){
		int result = 0;
		for(Pensionista p : getPensionistas()){
			if(p.getId()!=null && p.getId()>0){
				result++;
			}
		}
		return result;		
	}	
	
	public QuadroFuncional getClone() throws CloneNotSupportedException{
		// The id is cleared so isNew returns true and the copy is saved as a new row; the list
		// fields are replaced below with lists of child copies.
		QuadroFuncional clone = (QuadroFuncional) clone();
		clone.setId(null);
		
		if(ValidatorUtil.isNotEmpty(clone.getServidores()))
		{
			List<Servidor> servidores = new ArrayList<Servidor>();
			for(Servidor servidor : clone.getServidores()){
				Servidor copia = servidor.getClone();
				// setServidores does not touch back-references, so each copy is pointed here.
				copia.setQuadroFuncional(clone);
				servidores.add(copia);
			}
			clone.setServidores(servidores);
		}else{
			// An empty or absent list becomes a new empty list in the copy.
			clone.setServidores(new ArrayList<Servidor>());	
		}
		
		if(ValidatorUtil.isNotEmpty(clone.getPensionistas())){
			List<Pensionista> pensionistas = new ArrayList<Pensionista>();
			for(Pensionista pensionista : clone.getPensionistas()){
				Pensionista copia = pensionista.getClone();
				copia.setQuadroFuncional(clone);
				pensionistas.add(copia);
			}
			clone.setPensionistas(pensionistas);			
		}else{
			clone.setPensionistas(new ArrayList<Pensionista>());	
		}
		
		return clone;
	}
}
