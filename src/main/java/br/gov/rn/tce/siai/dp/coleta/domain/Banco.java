/*
 * A bank of the dados pessoais' account, with its código, description and the ordem in which
 * BancoDao lists it. In XML it travels as attributes, its id pointing at the stored row.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
@Entity
@Table(name = "banco")
@SequenceGenerator(name = "sq_banco", sequenceName = "sq_banco")
public class Banco extends AbstractTabelaApoio {

	@Id
	@Column(name = "id_banco", nullable = false, unique = true)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_banco")
	@Attribute
	private Long id;

	@Column(nullable = false)
	@Attribute
	private String codigo;

	@Column
	private Integer ordem;

	public Banco() {
	}

	public Banco(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public Integer getOrdem() {
		return ordem;
	}

	public void setOrdem(Integer ordem) {
		this.ordem = ordem;
	}
}
