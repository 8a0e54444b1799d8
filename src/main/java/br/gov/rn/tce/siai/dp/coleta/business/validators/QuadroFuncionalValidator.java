/*
 * Checks a staff roster (QuadroFuncional) and everything it lists before a submission is stored.
 * validarGravarRemessa reports the roster's own missing fields. It then passes each servant to
 * ServidorValidator and each pensioner to PensionistaValidator, and gathers all messages into one
 * list. validate only delegates to the entity's own validate.
 */
package br.gov.rn.tce.siai.dp.coleta.business.validators;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.domain.AbstractPersistente;
import br.gov.rn.tce.siai.dp.coleta.domain.Pensionista;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Servidor;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

public final class QuadroFuncionalValidator implements Validator {

	@Override
	public List<Message> validate(AbstractPersistente persistente) {

		if (!(persistente instanceof QuadroFuncional)) {
			throw new IllegalArgumentException();
		}

		QuadroFuncional quadro = (QuadroFuncional) persistente;
		return quadro.validate();
	}

	public List<Message> validarGravarRemessa(QuadroFuncional quadro) {

		List<Message> result = new ArrayList<>();

		// A roster treated as empty yields one ERROR and nothing else, since every later check
		// reads from it.
		if (ValidatorUtil.isEmpty(quadro)) {

			result.add(new DefaultMessage("{validator.quadro.save}", SeverityType.ERROR));

		} else {

			// A missing submission adds an ERROR, but the servant and pensioner checks still run.
			if (quadro.getRemessa() == null) {

				result.add(new DefaultMessage("{validator.quadro.save}", SeverityType.ERROR));

			} else if (quadro.getRemessa().getSituacaoRemessa() == null) {

				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Situa\u00e7\u00e3o da Remessa"));
			}

			if (ValidatorUtil.isEmpty(quadro.getUnidadeGestora())) {

				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Unidade Gestora"));
			}

			// At least one servant is required. An empty or absent list adds one warning, and no
			// servant is checked.
			if (ValidatorUtil.isEmpty(quadro.getServidores())) {

				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Servidores"));

			} else {

				for (Servidor s : quadro.getServidores()) {

					// A fresh validator is created for each servant. The validators shown hold no
					// fields, so no state carries over between items.
					result.addAll(new ServidorValidator().validarGravarRemessa(s));
				}
			}

			// Pensioners are optional, and setPensionistas may leave the list null.
			if (ValidatorUtil.isNotEmpty(quadro.getPensionistas())) {

				for (Pensionista p : quadro.getPensionistas()) {

					result.addAll(new PensionistaValidator().validarGravarRemessa(p));
				}
			}
		}

		return result;
	}
}
