/*
 * A backup file: its name, the date it was made and every remessa it holds, read and written as
 * XML by BackupBC.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Backup {

	@Element
	private String nome;

	@Element(required = false)
	private Date data;

	@ElementList(required = false)
	private List<Remessa> remessas;

	public Backup() {
	}

	public Backup(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public List<Remessa> getRemessas() {
		return remessas;
	}

	public void setRemessas(List<Remessa> remessas) {
		this.remessas = remessas;
	}
}
