/*
 * Declares a Bean Validation constraint for fields and getters, checked at runtime by
 * DataValidator; a failure reports an invalid date format unless message() is overridden.
 */
package br.gov.rn.tce.siai.dp.coleta.validator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Documented
@Target({ ElementType.FIELD, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = DataValidator.class)
public @interface Data {
	String message() default "Formato da data não é válido.";
	Class<?>[] groups() default {};
	Class<? extends Payload>[] payload() default {};
}
