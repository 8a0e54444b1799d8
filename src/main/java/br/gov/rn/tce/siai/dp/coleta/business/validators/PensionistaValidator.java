/*
 * Checks a pensioner record for a submission. validate delegates to the entity's own validate.
 * validarGravarRemessa inspects the personal data block field by field, then the pension's start
 * date and type, and for social-security pensions the person who instituted the pension. Each
 * failing field adds one WARN message naming that field, and checking continues, so one call can
 * report many problems.
 */
package br.gov.rn.tce.siai.dp.coleta.business.validators;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.domain.AbstractPersistente;
import br.gov.rn.tce.siai.dp.coleta.domain.Pensionista;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

import org.alfredlibrary.formatadores.Data;
import org.alfredlibrary.validadores.CPF;
import org.alfredlibrary.validadores.Diversos;
import org.alfredlibrary.validadores.PISPASEP;

public final class PensionistaValidator implements Validator {

	/**
	 * @see
	 * br.gov.rn.tce.siai.dp.coleta.business.validators.Validator#validate(br.gov.
	 * rn.tce.siai.dp.coleta.domain.AbstractPersistente)
	 */
	@Override
	public List<Message> validate(AbstractPersistente persistente) {

		// Null or any non-Pensionista argument fails the instanceof test and raises
		// IllegalArgumentException.
		if (!(persistente instanceof Pensionista)) {
			throw new IllegalArgumentException();
		}

		Pensionista pensionista = (Pensionista) persistente;
		return pensionista.validate();
	}

	/**
	 * The pensioner and its getDadosPessoais() result must be non-null. Neither is checked here,
	 * and both are dereferenced from the first test onward.
	 */
	public List<Message> validarGravarRemessa(Pensionista pensionista) {

		List<Message> result = new ArrayList<>();

		if (ValidatorUtil.isEmpty(pensionista.getDadosPessoais().getAgencia())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Agência"));
		}

		if (ValidatorUtil.isEmpty(pensionista.getDadosPessoais().getBanco())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Banco"));
		}

		if (ValidatorUtil.isEmpty(pensionista.getDadosPessoais().getConta())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Conta Corrente"));
		}

		// The || chain stops at the first true term, so CPF.isValido only runs on a value that
		// ValidatorUtil did not treat as empty.
		if (ValidatorUtil.isEmpty(pensionista.getDadosPessoais().getCpf()) || !CPF.isValido(pensionista.getDadosPessoais().getCpf())
				|| pensionista.getDadosPessoais().getCpf().equals("00000000000")) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "CPF"));
		}

		if (ValidatorUtil.isEmpty(pensionista.getDadosPessoais().getDataNascimento())) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Data de Nascimento"));

		} else {

			// The date is formatted as dd/MM/yyyy and matched against a pattern that accepts days
			// 01-31, months 01-12 and years 1900-2099. For example, 31/12/1899 fails because the
			// year must start with 19 or 20. The pattern does not check the day against the length
			// of the month.
			if (!Diversos.isValido(Data.formatar(pensionista.getDadosPessoais().getDataNascimento(), "dd/MM/yyyy"), "(0[1-9]|[12][0-9]|3[01])/(0[1-9]|1[012])/((19|20)\\d\\d)")) {

				result.add(new DefaultMessage("{generic.validator.field.invalid}", SeverityType.WARN, "Data de Nascimento"));
			}
		}

		if (ValidatorUtil.isEmpty(pensionista.getDadosPessoais().getEscolaridade())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Escolaridade"));
		}

		// Identity, voter registration and PIS/PASEP are optional. Each is checked only when
		// present, so a missing value adds no message.
		if (ValidatorUtil.isNotEmpty(pensionista.getDadosPessoais().getIdentidade())) {

			if (!Diversos.isValido(pensionista.getDadosPessoais().getIdentidade(), ValidatorUtil.IDENTIDADE)) {

				result.add(new DefaultMessage("{identidade.validator.field.invalid}", SeverityType.WARN, "Identidade"));
			}
		}

		if (ValidatorUtil.isEmpty(pensionista.getDadosPessoais().getNome())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Nome"));
		}

		if (ValidatorUtil.isEmpty(pensionista.getDadosPessoais().getNomeMae())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Nome da Mãe"));
		}

		if (ValidatorUtil.isNotEmpty(pensionista.getDadosPessoais().getTituloEleitor())) {
			if (!Diversos.isValido(pensionista.getDadosPessoais().getTituloEleitor(), ValidatorUtil.TITULO_ELEITOR) || pensionista.getDadosPessoais().getTituloEleitor().equals("000000000000")) {

				result.add(new DefaultMessage("{generic.validator.field.invalid}", SeverityType.WARN, "Título de Eleitor"));
			}
		}

		if (ValidatorUtil.isNotEmpty(pensionista.getDadosPessoais().getPisPasep())) {

			if (!PISPASEP.isValido(pensionista.getDadosPessoais().getPisPasep()) || pensionista.getDadosPessoais().getPisPasep().equals("00000000000")) {

				result.add(new DefaultMessage("{generic.validator.field.invalid}", SeverityType.WARN, "PIS/PASEP/NIT"));
			}
		}

		// getSexo returns a boxed Character. The comparisons below unbox it, so they run only
		// after the empty check has passed.
		Character sexo = pensionista.getDadosPessoais().getSexo();

		if (ValidatorUtil.isEmpty(sexo)) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Sexo"));

		} else {

			// Only uppercase 'M' or 'F' pass. A value such as 'm' or a space gets the same
			// required-field message as a missing value.
			if (Character.isWhitespace(sexo) || (sexo != 'M' && sexo != 'F')) {

				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Sexo"));
			}
		}

		Character pne = pensionista.getDadosPessoais().getPne();

		if (ValidatorUtil.isEmpty(pne)) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "PNE"));

		} else {

			// Follows the same rule as sexo, with 'S' and 'N' as the only accepted values.
			if (Character.isWhitespace(pne) || (pne != 'S' && pne != 'N')) {

				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "PNE"));
			}
		}

		if (ValidatorUtil.isEmpty(pensionista.getMatricula())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Matrícula"));
		}

		if (ValidatorUtil.isEmpty(pensionista.getDataInicioPensao())) {
			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Início da Pensão"));
		} else {
			// Uses the same dd/MM/yyyy pattern as the birth date, so a pension starting outside
			// 1900-2099 is flagged as invalid.
			if (!Diversos.isValido(Data.formatar(pensionista.getDataInicioPensao(), "dd/MM/yyyy"), "(0[1-9]|[12][0-9]|3[01])/(0[1-9]|1[012])/((19|20)\\d\\d)")) {
				result.add(new DefaultMessage("{generic.validator.field.invalid}", SeverityType.WARN, "Início da Pensão"));
			}
		}

		if (ValidatorUtil.isEmpty(pensionista.getTipoPensao())) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Tipo de Pensão"));

		} else {

			// The person who instituted the pension is required and validated only for a
			// social-security pension type. Other pension types skip this check entirely.
			if (pensionista.getTipoPensao().isPrevidenciaria()) {

				if (ValidatorUtil.isEmpty(pensionista.getInstituidorPensao())) {

					result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Instituidor da Pensão"));

				} else {
					// Messages from that person's own validate are appended after the pensioner's
					// warnings.
					result.addAll(pensionista.getInstituidorPensao().validate());

				}
			}
		}

		return result;
	}
}
