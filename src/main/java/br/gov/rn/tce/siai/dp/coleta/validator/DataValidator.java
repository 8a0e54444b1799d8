package br.gov.rn.tce.siai.dp.coleta.validator;

import java.util.Date;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.alfredlibrary.validadores.Diversos;

/**
 * Checks the {@link Data} constraint: the date, written as dd/MM/yyyy, must match the pattern the
 * remittance validators use, a day 01-31, a month 01-12 and a year from 1900 to 2099. A null date
 * is left to @NotNull, as Bean Validation does.
 */
public class DataValidator implements ConstraintValidator<Data, Date> {

	private static final String FORMATO = "dd/MM/yyyy";

	private static final String PADRAO = "(0[1-9]|[12][0-9]|3[01])/(0[1-9]|1[012])/((19|20)\\d\\d)";

	@Override
	public void initialize(Data constraint) {
	}

	@Override
	public boolean isValid(Date value, ConstraintValidatorContext context) {
		return value == null || Diversos.isValido(org.alfredlibrary.formatadores.Data.formatar(value, FORMATO), PADRAO);
	}
}
