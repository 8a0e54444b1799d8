/*
 * Checks a Servidor for the problems that block it from being recorded in a remittance, and
 * returns them as warning messages instead of throwing. validate() only accepts Servidor instances
 * and hands the work to the entity's own validate(). validarGravarRemessa() runs a separate,
 * longer set of checks over the personal data and the employment fields. Every check runs even
 * after an earlier one fails, so one call reports every problem at once, in the order the checks
 * appear. An empty list means the servidor passed.
 */
package br.gov.rn.tce.siai.dp.coleta.business.validators;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.domain.AbstractPersistente;
import br.gov.rn.tce.siai.dp.coleta.domain.Servidor;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

import org.alfredlibrary.formatadores.Data;
import org.alfredlibrary.validadores.CPF;
import org.alfredlibrary.validadores.Diversos;
import org.alfredlibrary.validadores.PISPASEP;

public final class ServidorValidator implements Validator {

    /**
     * Anything that is not a Servidor, including null (instanceof is false for null), is rejected
     * with IllegalArgumentException, as the Validator contract states. Otherwise the result is
     * exactly what Servidor.validate() returns. It does not include the remittance checks below.
     */
    @Override
    public List<Message> validate(AbstractPersistente persistente) {
        if (!(persistente instanceof Servidor)) {
            throw new IllegalArgumentException();
        }
        Servidor servidor = (Servidor) persistente;
        return servidor.validate();
    }

    /**
     * Both servidor and servidor.getDadosPessoais() must be non-null, since every check
     * dereferences them. All messages use SeverityType.WARN with the field label as the only
     * argument. A missing field uses the required key, and a present but malformed field mostly
     * uses an invalid key.
     */
    public List<Message> validarGravarRemessa(Servidor servidor) {
        List<Message> result = new ArrayList<Message>();

        if (ValidatorUtil.isEmpty(servidor.getDadosPessoais().getAgencia()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Agência" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getDadosPessoais().getBanco()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Banco" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getDadosPessoais().getConta()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Conta Corrente" }));
        }
        // The || short-circuits, so an empty CPF is never passed to CPF.isValido or equals. An
        // all-zero CPF is refused whatever CPF.isValido says about it. Empty, bad and zero CPFs
        // all get the same required-field message.
        if (ValidatorUtil.isEmpty(servidor.getDadosPessoais().getCpf()) || CPF.isValido(servidor.getDadosPessoais().getCpf()) == false || servidor.getDadosPessoais().getCpf().equals("00000000000")) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "CPF" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getDadosPessoais().getDataNascimento()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Data de Nascimento" }));
        }
        else {
            // The date is formatted as dd/MM/yyyy and then matched against a pattern that takes
            // day 01-31, month 01-12 and a year from 1900 to 2099. For example, 15/03/1985 passes
            // and 15/03/1885 fails. The pattern does not check the day against the month, so
            // 31/02/1990 passes.
            if (Diversos.isValido(Data.formatar(servidor.getDadosPessoais().getDataNascimento(), "dd/MM/yyyy"), "(0[1-9]|[12][0-9]|3[01])/(0[1-9]|1[012])/((19|20)\\d\\d)") == false) {
                result.add(new DefaultMessage("{generic.validator.field.invalid}", SeverityType.WARN, new Object[]{ "Data de Nascimento" }));
            }
        }
        if (ValidatorUtil.isEmpty(servidor.getDadosPessoais().getEscolaridade()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Escolaridade" }));
        }
        if (ValidatorUtil.isNotEmpty(servidor.getDadosPessoais().getIdentidade()) == true) {
            // Identidade is optional, but if it is present it must be three alphanumeric groups
            // joined by hyphens, such as AB1-23-C. Nothing after the third group is checked,
            // because the pattern has no end anchor.
            if (Diversos.isValido(servidor.getDadosPessoais().getIdentidade(), ValidatorUtil.IDENTIDADE) == false) {
                result.add(new DefaultMessage("{identidade.validator.field.invalid}", SeverityType.WARN, new Object[]{ "Identidade" }));
            }
        }
        if (ValidatorUtil.isEmpty(servidor.getDadosPessoais().getNome()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Nome" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getDadosPessoais().getNomeMae()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Nome da Mãe" }));
        }
        if (ValidatorUtil.isNotEmpty(servidor.getDadosPessoais().getTituloEleitor()) == true) {
            // Título de eleitor is optional, but if it is present it must be exactly 12 digits and
            // not all zeros.
            if (Diversos.isValido(servidor.getDadosPessoais().getTituloEleitor(), ValidatorUtil.TITULO_ELEITOR) == false || servidor.getDadosPessoais().getTituloEleitor().equals("000000000000")) {
                result.add(new DefaultMessage("{generic.validator.field.invalid}", SeverityType.WARN, new Object[]{ "Título de Eleitor" }));
            }
        }
        if (ValidatorUtil.isNotEmpty(servidor.getDadosPessoais().getPisPasep()) == true) {
            // PIS/PASEP is optional, but if it is present it must pass PISPASEP.isValido and must
            // not be all zeros.
            if (PISPASEP.isValido(servidor.getDadosPessoais().getPisPasep()) == false || servidor.getDadosPessoais().getPisPasep().equals("00000000000")) {
                result.add(new DefaultMessage("{generic.validator.field.invalid}", SeverityType.WARN, new Object[]{ "PIS/PASEP" }));
            }
        }

        Character sexo = servidor.getDadosPessoais().getSexo();

        if (ValidatorUtil.isEmpty(sexo)) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Sexo" }));
        }
        else {
            // Only 'M' or 'F' pass. A blank or any other character, such as 'm', gets the same
            // required-field message as a missing value.
            if (Character.isWhitespace(sexo) || (sexo != 'M' && sexo != 'F')) {
                result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Sexo" }));
            }
        }

        Character pne = servidor.getDadosPessoais().getPne();

        if (ValidatorUtil.isEmpty(pne)) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "PNE" }));
        }
        else {
            // Only 'S' or 'N' pass, and the case matters. Any other value is reported with the
            // required-field message.
            if (Character.isWhitespace(pne) || (pne != 'S' && pne != 'N')) {
                result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "PNE" }));
            }
        }
        
        if (ValidatorUtil.isEmpty(servidor.getCargaHoraria()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Carga horária" }));
        }
        else {
            // The accepted range is 0 to 44 inclusive. For example, 40 passes and 45 or -1 adds
            // the cargaHoraria invalid message.
            if (servidor.getCargaHoraria() < 0 || servidor.getCargaHoraria() > 44) {
                result.add(new DefaultMessage("{cargaHoraria.validator.field.invalid}", SeverityType.WARN, new Object[]{ "Carga Horária" }));            
            }
        }
        // The remaining employment fields are only checked for presence, each through
        // ValidatorUtil.isEmpty, with no check on their content.
        if (ValidatorUtil.isEmpty(servidor.getCargo()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Cargo" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getDataAdmissao()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Data de Admissão" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getDedicacaoExclusiva()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Dedicação exclusiva" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getFormaIngresso()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Forma de ingresso" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getLotacao()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Lotação" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getMatricula()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Matrícula" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getRegimeJuridico()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Regime Jurídico" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getSituacaoFuncional()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Situação Funcional" }));
        }
        if (ValidatorUtil.isEmpty(servidor.getTipoVinculo()) == true) {
            result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, new Object[]{ "Tipo de Vínculo" }));
        }
        // The list is new on every call and holds one message per failing check. It is empty when
        // the servidor passed every check.
        return result;
    }
    
}
