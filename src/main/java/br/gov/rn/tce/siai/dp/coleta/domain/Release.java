/*
 * Describes a published release, read from and written to XML, whose version has three integer
 * parts (maior, menor, revisao) exchanged as one dotted string through getVersao and setVersao.
 * Releases order numerically part by part, and equality follows the version string.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Release implements Comparable<Release>{
	
	/**
	 * Plain int levels; nivel is an Integer and nothing here checks it against these values.
	 */
	public static final int BAIXO = 1;
	
	public static final int MEDIO = 2;
	
	public static final int ALTO = 3;
	
	@Element
	private Date dataPublicacao;
	
	private Integer maior;
	
	private Integer menor;
	
	private Integer revisao;	
	
	@Element
	private Integer nivel;
	
	@Element
	private String notas;

	public Date getDataPublicacao() {
		return dataPublicacao;
	}

	public void setDataPublicacao(Date dataPublicacao) {
		this.dataPublicacao = dataPublicacao;
	}

	public Integer getNivel() {
		return nivel;
	}

	public void setNivel(Integer nivel) {
		this.nivel = nivel;
	}

	public String getNotas() {
		return notas;
	}

	public void setNotas(String notas) {
		this.notas = notas;
	}
	
	@Element
	public String getVersao() {
		
		// Null only when all three parts are null; a partly set version prints the nulls as text,
		// so maior 1, menor null and revisao 2 give 1.null.2.
		if(maior==null && menor==null && revisao==null){
			return null;
		}else{
			
			return new StringBuilder()
				.append(maior)
				.append(".")
				.append(menor)
				.append(".")
				.append(revisao)
				.toString();
		}
	}

	@Element
	public void setVersao(String versao) {
		
		// The dot is escaped because split takes a regex. "2.10.3" sets 2, 10 and 3; input that
		// does not split into exactly three parts, such as "2.10", resets all parts to 0. A
		// non-numeric part throws NumberFormatException.
		String[] partes = versao.split("\\.");
		if(partes!=null && partes.length==3){
			maior = new Integer(partes[0]); 
			menor = new Integer(partes[1]);
			revisao = new Integer(partes[2]);

		}else{
			maior = 0;
			menor = 0;
			revisao = 0;
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((maior == null) ? 0 : maior.intValue());
		result = prime * result + ((menor == null) ? 0 : menor.intValue());
		result = prime * result + ((revisao == null) ? 0 : revisao.intValue());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Release other = (Release) obj;
		if (getVersao() == null) {
			if (other.getVersao() != null)
				return false;
		} else if (!getVersao().equals(other.getVersao()))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	public int compareTo(Release other) {
		// Compares as numbers, not text: 1.2.10 against 1.10.0 returns -1 because menor 2 < 10.
		// All three parts must be non-null on both sides.
		if(this.maior.intValue() < other.maior.intValue()){
			return -1;
		}else if(this.maior.intValue() > other.maior.intValue()){
			return 1;
		}else{
			
			if(this.menor.intValue() < other.menor.intValue()){
				return -1;
			}else if(this.menor.intValue() > other.menor.intValue()){
				return 1;
			}else{
				
				if(this.revisao.intValue() < other.revisao.intValue()){
					return -1;
				}else if(this.revisao.intValue() > other.revisao.intValue()){
					return 1;
				}else{
					return 0;
				}
			}
		}	
	}

	public Integer getMaior() {
		return maior;
	}

	public void setMaior(Integer maior) {
		this.maior = maior;
	}

	public Integer getMenor() {
		return menor;
	}

	public void setMenor(Integer menor) {
		this.menor = menor;
	}

	public Integer getRevisao() {
		return revisao;
	}

	public void setRevisao(Integer revisao) {
		this.revisao = revisao;
	}
}
