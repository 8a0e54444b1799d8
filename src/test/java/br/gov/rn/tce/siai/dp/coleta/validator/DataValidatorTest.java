/*
 * Runs the default Bean Validation factory over a small holder whose field carries @Data. The test
 * checks that dates inside 1900 to 2099 and a null date pass. It checks that the last day of 1899
 * fails with the format message, and that the first day of 2100 gives exactly one violation.
 */
package br.gov.rn.tce.siai.dp.coleta.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.Test;

public class DataValidatorTest {

	static class ComData {
		@Data
		Date nascimento;

		ComData(Date nascimento) {
			this.nascimento = nascimento;
		}
	}

	@Test
	public void aceitaDatasEntre1900E2099ERecusaAsOutras() {
		Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

		// GregorianCalendar months start at zero, so 2 is March and 11 is December.
		assertTrue(validator.validate(new ComData(new GregorianCalendar(1985, 2, 15).getTime())).isEmpty());
		// A null date is accepted; only a date that is present is range-checked.
		assertTrue(validator.validate(new ComData(null)).isEmpty());
		Set<ConstraintViolation<ComData>> violacoes = validator.validate(new ComData(new GregorianCalendar(1899, 11, 31).getTime()));
		assertEquals("Formato da data não é válido.", violacoes.iterator().next().getMessage());
		assertEquals(1, validator.validate(new ComData(new GregorianCalendar(2100, 0, 1).getTime())).size());
	}
}
