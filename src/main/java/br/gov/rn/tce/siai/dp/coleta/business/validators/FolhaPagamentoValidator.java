/*
 * Checks a payroll sheet (FolhaPagamento) before a submission is stored. validate delegates to the
 * entity's own validate. validarGravarRemessa checks the sheet's header fields, compares its year
 * and month with those of its submission, and appends the messages from each payslip's own
 * validate. Problems are collected as messages rather than thrown, so the caller gets every issue
 * in one list; only a wrong argument type raises an exception.
 */
package br.gov.rn.tce.siai.dp.coleta.business.validators;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.domain.AbstractPersistente;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

public final class FolhaPagamentoValidator implements Validator {

	@Override
	public List<Message> validate(AbstractPersistente persistente) {

		// Null or any other entity type fails the instanceof test and raises
		// IllegalArgumentException instead of returning messages.
		if (!(persistente instanceof FolhaPagamento)) {
			throw new IllegalArgumentException();
		}

		FolhaPagamento folha = (FolhaPagamento) persistente;
		return folha.validate();
	}

	public List<Message> validarGravarRemessa(FolhaPagamento folha) {

		List<Message> result = new ArrayList<>();

		// A sheet treated as empty yields a single ERROR and skips all other checks, each of which
		// would dereference it.
		if (ValidatorUtil.isEmpty(folha)) {

			result.add(new DefaultMessage("{validator.folha.save}", SeverityType.ERROR));

		} else {

			// A missing submission is reported and the checks below still run, except the year and
			// month comparisons, which need the submission.
			if (folha.getRemessa() == null) {

				result.add(new DefaultMessage("{validator.folha.save}", SeverityType.ERROR));

			} else if (folha.getRemessa().getSituacaoRemessa() == null) {

				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Situa\u00e7\u00e3o da Remessa"));
			}

			if (ValidatorUtil.isEmpty(folha.getUnidadeGestora())) {

				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Unidade Gestora"));
			}

			if (ValidatorUtil.isEmpty(folha.getIdTipoFolha())) {

				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Tipo de Folha"));
			}

			// Years from 1501 to 2099 pass, while 1500 and 2100 fail. An out-of-range year is
			// reported with the required-field message naming "Ano".
			if (folha.getAno() <= 1500 || folha.getAno() > 2099) {

				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Ano"));
			}

			if (folha.getMes() <= 0 || folha.getMes() > 12) {

				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "M\u00eas"));
			}

			// Years are compared as primitives, so a sheet for 2023 inside a submission for 2024
			// adds one warning carrying both years.
			if (folha.getRemessa() != null && folha.getAno() != folha.getRemessa().getAno()) {

				result.add(new DefaultMessage("{anoFolha.validator.field.invalid}", SeverityType.WARN, folha.getAno(), folha.getRemessa().getAno()));
			}

			if (folha.getRemessa() != null && folha.getMes() != folha.getRemessa().getMes()) {

				result.add(new DefaultMessage("{mesFolha.validator.field.invalid}", SeverityType.WARN, folha.getMes(), folha.getRemessa().getMes()));
			}

			if (ValidatorUtil.isEmpty(folha.getContracheques())) {

				result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Contracheques"));

			} else {

				// Payslip messages are appended in list order, after the sheet's own warnings.
				for (Contracheque c : folha.getContracheques()) {

					result.addAll(c.validate());
				}
			}
		}

		return result;
	}
}
