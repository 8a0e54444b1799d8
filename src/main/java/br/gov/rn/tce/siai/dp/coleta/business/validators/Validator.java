package br.gov.rn.tce.siai.dp.coleta.business.validators;

import br.gov.frameworkdemoiselle.message.Message;
import br.gov.rn.tce.siai.dp.coleta.domain.AbstractPersistente;

import java.util.List;

/**
 * Classe genérica para interfases que validam domínios de negócio
 *
 */
public interface Validator {

    /**
     * Valida o domínio e retorna eventuais inconsistências
     * @return Lista de mensagens sobre eventuais inconsistências ou empty se tudo OK
     * @throws IllegalArgumentException Caso o domínio recebido não seja do tipo esperado
     */
    public List<Message> validate(AbstractPersistente persistente);
    
}
