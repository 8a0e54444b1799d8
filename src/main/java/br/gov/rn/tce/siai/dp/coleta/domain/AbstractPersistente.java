/*
 * Base type for the JPA-mapped entities: subclasses must provide isNew(), validate() returning
 * warning messages, and their own equals, hashCode and toString.
 */
package br.gov.rn.tce.siai.dp.coleta.domain;

import br.gov.frameworkdemoiselle.message.Message;

import java.util.List;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class AbstractPersistente implements Persistente<Long> {

    @Override
    public abstract boolean isNew();

    @Override
    public abstract List<Message> validate();

    @Override
    public abstract boolean equals(Object object);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();
}
