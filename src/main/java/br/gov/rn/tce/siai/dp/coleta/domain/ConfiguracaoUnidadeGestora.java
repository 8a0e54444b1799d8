/*
 * JPA entity that links a Usuario to an órgão (Unidade) and to two Responsavel records, one
 * general and one for sending, plus a default flag. Its primary key comes from the
 * sq_configuracao_unidade_gestora sequence. The two Responsavel records are owned by this row and
 * are saved and removed along with it. validate() only reports missing references, as warnings,
 * and does not throw.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;

import java.util.ArrayList;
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
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

@Entity
@Table(name = "configuracao_unidade_gestora")
@SequenceGenerator(name="sq_configuracao_unidade_gestora", sequenceName="sq_configuracao_unidade_gestora")
public class ConfiguracaoUnidadeGestora extends AbstractPersistente {
    
    @Id
    @Column(name="id_configuracao_unidade_gestora", nullable=false, unique=true)
    @GeneratedValue(strategy=GenerationType.AUTO, generator="sq_configuracao_unidade_gestora")
    private Long id;
    /**
     * Loaded lazily, so reading it outside an open persistence context may fail, depending on the
     * JPA provider.
     */
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_usuario")
    private Usuario usuario;
    @ManyToOne
    @JoinColumn(name = "codigo_orgao")
    private Unidade orgao;
    /**
     * With CascadeType.ALL and orphanRemoval, replacing or nulling a responsável deletes the old
     * Responsavel row. Both responsáveis are loaded together with the configuration.
     */
    @OneToOne(fetch = FetchType.EAGER, optional = true, cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "id_responsavel_geral")
    private Responsavel responsavelGeral;
    @OneToOne(fetch = FetchType.EAGER, optional = true, cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "id_responsavel_envio")
    private Responsavel responsavelEnvio;
    /**
     * Marks this configuration as the default. It starts as false for new instances.
     */
    private boolean padrao = false;

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public boolean isNew() {
        // An id of 0 counts as unsaved just like null, so callers may use 0 as "not yet
        // persisted".
        return id == null || id.equals(0L);
    }

    @Override
    public List<Message> validate() {
        List<Message> result = new ArrayList<Message>();
        // Each missing reference adds its own required-field warning, so a configuration with
        // nothing set yields four messages, in this order: user, órgão, general and sending
        // responsável.
        if (this.getUsuario() == null) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{"Usuário"}));
        }
        if (this.getOrgao() == null) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{"Orgão"}));
        }
        if (this.getResponsavelGeral() == null) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{"Responsável geral"}));
        }
        if (this.getResponsavelEnvio() == null) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{"Responsável pelo envio"}));
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return this.orgao != null ? this.orgao.toString() : "";
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public Unidade getOrgao() {
        return orgao;
    }

    public void setOrgao(Unidade orgao) {
        this.orgao = orgao;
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

    public boolean isPadrao() {
        return padrao;
    }

    public void setPadrao(boolean padrao) {
        this.padrao = padrao;
    }
}
