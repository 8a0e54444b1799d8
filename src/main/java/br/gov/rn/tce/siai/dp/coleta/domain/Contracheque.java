/*
 * JPA entity for one employee pay slip in a FolhaPagamento. It is also mapped for XML through
 * Simple XML, with the cpf, matricula, nome and sequencia as attributes and the ItemContracheque
 * entries as inline child elements. Items are attached through addItemContracheque, which also
 * sets their back-reference. The item list feeds the discount and earnings totals, validate(),
 * which also runs each item's own checks, and getClone(), which copies the slip and its items for
 * saving as new rows.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.math.BigDecimal;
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

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
@Entity
@Table(name = "contracheque")
@SequenceGenerator(name="sq_contracheque", sequenceName="sq_contracheque")
public class Contracheque extends AbstractPersistente implements Cloneable {

    @Id
    @Column(name = "id_contracheque", nullable = false, unique = true)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_contracheque")
    private Long id;
    @NotNull
    @Column(nullable = false)
    @Attribute
    private String cpf;
    @NotNull
    @Column(nullable = false)
    @Attribute
    private String matricula;
    @NotNull
    @Column(nullable = false)
    @Attribute
    private String nome;
    @Column
    @Attribute
    private int sequencia;
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_folha_pagamento", nullable = false)
    private FolhaPagamento folhaPagamento = new FolhaPagamento();
    /**
     * The relation is owned by ItemContracheque.contracheque, so an item is linked in the database
     * only if its own contracheque field points back here. orphanRemoval deletes items that are
     * dropped from this list.
     */
    @OneToMany(mappedBy = "contracheque", orphanRemoval = true)
    @ElementList(inline = true)
    private List<ItemContracheque> itens = new ArrayList<ItemContracheque>();

    public Contracheque() {
    }

    public Contracheque(Long id) {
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

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getMatricula() {
        return matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public FolhaPagamento getFolhaPagamento() {
        return folhaPagamento;
    }

    public void setFolhaPagamento(FolhaPagamento folhaPagamento) {
        this.folhaPagamento = folhaPagamento;
    }

    public List<ItemContracheque> getItens() {
        return itens;
    }

    public void setItens(List<ItemContracheque> itens) {
        this.itens = itens;
    }

    /**
     * Sets the item's back-reference before adding it, which the mappedBy relation needs. It also
     * recreates the list if setItens(null) left it empty.
     */
    public void addItemContracheque(ItemContracheque item) {
        if (getItens() == null) {
            this.setItens(new ArrayList<ItemContracheque>());
        }
        item.setContracheque(this);
        getItens().add(item);
    }

    /**
     * Sums, as exact BigDecimal, the values of the items whose tipo reports a discount. For
     * example, items of 100.00 and 50.50 give 150.50. getTotalVantagens applies its own test
     * separately, so an item is counted in each total its tipo qualifies for.
     */
    public BigDecimal getTotalDescontos() {
        BigDecimal result = new BigDecimal(0);
        for (ItemContracheque item : itens) {
            if (item.getTipo().isDesconto()) {
                result = result.add(item.getValor());
            }
        }
        return result;
    }

    public BigDecimal getTotalVantagens() {
        BigDecimal result = new BigDecimal(0);
        for (ItemContracheque item : itens) {
            if (item.getTipo().isVantagem()) {
                result = result.add(item.getValor());
            }
        }
        return result;
    }

    @Override
    public boolean isNew() {
        return id == null || id.equals(0L);
    }

    @Override
    public List<Message> validate() {
        // If the folha is missing, only that single warning is returned and the other fields are
        // not checked. Otherwise each missing field adds a warning. A non-empty item list
        // contributes every message from each item's validate(), in list order.
        List<Message> result = new ArrayList<Message>();

        /**
         * Validação da folha de pagamento
         */
        if (ValidatorUtil.isEmpty(getFolhaPagamento()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Folha de Pagamento" }));
        }
        else {
            if (ValidatorUtil.isEmpty(getCpf()) == true) {
                result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "CPF" }));
            }
            if (ValidatorUtil.isEmpty(getMatricula()) == true) {
                result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Matrícula" }));
            }
            if (ValidatorUtil.isEmpty(getNome()) == true) {
                result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Nome" }));
            }
            if (ValidatorUtil.isEmpty(getItens()) == true) {
                result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Itens" }));
            }
            else {
                for (ItemContracheque i : getItens()) {
                    result.addAll(i.validate());
                }
            }

        }
        return result;
    }

    @Override
    public String toString() {
        return "Contracheque{" + "id=" + id + ", cpf=" + cpf + ", matricula=" + matricula + ", nome=" + nome + '}';
    }

    @Override
    public int hashCode() {
        int prime = 31;
        long result = 1;
        // Only the id enters the hash: a null id gives 31, and id 5 gives 31*1+5 = 36.
        result = prime * result + ((id == null) ? 0 : id);
        // The cast keeps the low 32 bits of the long, so large ids wrap around.
        return (int) result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Contracheque other = (Contracheque) obj;
        // Equality depends only on the class and the id. Two instances that both have a null id
        // compare equal.
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        }
        else if (!id.equals(other.id)) {
            return false;
        }
        return true;
    }

    public int getSequencia() {
        return sequencia;
    }

    public void setSequencia(int sequencia) {
        this.sequencia = sequencia;
    }

    /**
     * Object.clone copies the fields shallowly, so the clone shares folhaPagamento with the
     * original. The id is cleared so the copy is saved as a new row. The items are copied one by
     * one through ItemContracheque.getClone into a fresh list and pointed at the clone, so changing
     * the clone's list leaves the original's list alone. An empty list is replaced by a new empty
     * list.
     */
    public Contracheque getClone() throws CloneNotSupportedException {
        Contracheque clone = (Contracheque) this.clone();
        clone.setId(null);
        if (ValidatorUtil.isNotEmpty(clone.getItens())) {
            List<ItemContracheque> itens = new ArrayList<ItemContracheque>();
            for (ItemContracheque item : clone.getItens()) {
                ItemContracheque copia = item.getClone();
                copia.setContracheque(clone);
                itens.add(copia);
            }
            clone.setItens(itens);
        }
        else {
            clone.setItens(new ArrayList<ItemContracheque>());
        }
        return clone;
    }
}
