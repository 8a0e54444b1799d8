/*
 * Checks a submission (Remessa) at two levels. validate runs the entity's own checks and, only
 * when they pass, asks the repository whether a normal submission already exists for the same
 * period. validarGravarRemessa checks the header fields and the responsible people, then checks
 * every roster and payroll sheet through QuadroFuncionalValidator and FolhaPagamentoValidator. It
 * does not implement Validator, and its validate takes a repository as a second argument.
 */
package br.gov.rn.tce.siai.dp.coleta.business.validators;

import br.gov.frameworkdemoiselle.message.DefaultMessage;
import br.gov.frameworkdemoiselle.message.Message;
import br.gov.frameworkdemoiselle.message.SeverityType;
import br.gov.rn.tce.siai.dp.coleta.domain.AbstractPersistente;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.domain.Mes;
import br.gov.rn.tce.siai.dp.coleta.domain.QuadroFuncional;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.repositories.RemessaRepository;
import br.gov.rn.tce.siai.dp.coleta.util.ValidatorUtil;

import java.util.ArrayList;
import java.util.List;

public final class RemessaValidator {

	public List<Message> validate(AbstractPersistente persistente, RemessaRepository repository) {

		if (!(persistente instanceof Remessa)) {
			throw new IllegalArgumentException();
		}

		Remessa remessa = (Remessa) persistente;
		List<Message> result = remessa.validate();

		// The repository is queried only when the entity reports no problems, and only for a
		// non-correction submission, so a correction submission is never checked against existing
		// ones here.
		if (ValidatorUtil.isEmpty(result)) {

			if (!remessa.isRemessaRetificacao()) {

				boolean jaExisteNormal = repository.existeRemessaNormalJaCadastrada(remessa);

				if (jaExisteNormal) {
					// Mes.values() is zero-based while the month runs 1-12, hence the -1: month 3
					// picks the third constant. A month outside 1-12 would raise
					// ArrayIndexOutOfBoundsException here. Both messages are plain text with no
					// severity argument.
					result.add(new DefaultMessage("Já existe uma Remessa cadastrada para o mês de " + Mes.values()[remessa.getMes() - 1] + " de " + remessa.getAno() + " para a Unidade Gestora Atual."));
					result.add(new DefaultMessage("Verifique a necessidade de cadastro de uma <b>Remessa de Retificação</b>."));

				}
			}
		}

		return result;
	}

	/**
	 * The submission must be non-null, because unlike the roster and sheet validators no empty
	 * check guards it.
	 */
	public List<Message> validarGravarRemessa(Remessa remessa) {

		List<Message> result = new ArrayList<>();

		if (ValidatorUtil.isEmpty(remessa.getSituacaoRemessa())) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Situa\u00e7\u00e3o da Remessa"));
		}

		if (ValidatorUtil.isEmpty(remessa.getTipoRemessa())) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Tipo de Remessa"));
		}

		if (ValidatorUtil.isEmpty(remessa.getChave())) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Chave"));
		}

		if (ValidatorUtil.isEmpty(remessa.getDataCriacao())) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Data do Arquivo"));
		}

		if (ValidatorUtil.isEmpty(remessa.getSistemaGerador())) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Sistema Gerador"));
		}

		if (ValidatorUtil.isEmpty(remessa.getResponsavelGeral())) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Responsável Geral"));
		} else {

			// A responsible person who is present is validated by their own validate, and those
			// messages are merged in.
			result.addAll(remessa.getResponsavelGeral().validate());
		}

		if (ValidatorUtil.isEmpty(remessa.getResponsavelEnvio())) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Respons\u00e1vel pelo Envio"));
		} else {

			result.addAll(remessa.getResponsavelEnvio().validate());
		}

		// Accepts years 1501 to 2099, the same range as the payroll sheet check, and reports
		// failures with the required-field message.
		if (remessa.getAno() <= 1500 || remessa.getAno() > 2099) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Ano"));
		}

		if (remessa.getMes() <= 0 || remessa.getMes() > 12) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Mês"));
		}

		// The "required" message appears only when the type demands rosters and none exist;
		// otherwise any rosters present are validated; a payroll remessa may have none at all.
		if (remessa.isQuadroFuncional() && ValidatorUtil.isEmpty(remessa.getQuadros())) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Quadro Funcional"));

		} else if (remessa.getQuadros() != null) {

			// Reached when rosters exist or when the submission type does not demand them. Each
			// roster's messages are appended in list order.
			for (QuadroFuncional q : remessa.getQuadros()) {

				result.addAll(new QuadroFuncionalValidator().validarGravarRemessa(q));
			}
		}

		if (remessa.isFolhaPagamento() && ValidatorUtil.isEmpty(remessa.getFolhas())) {

			result.add(new DefaultMessage("{generic.validator.field.required}", SeverityType.WARN, "Folha de Pagamento"));

		} else if (remessa.getFolhas() != null) {

			// The same rule applies to payroll sheets: each sheet present is checked, even in a
			// roster-only submission.
			for (FolhaPagamento f : remessa.getFolhas()) {

				result.addAll(new FolhaPagamentoValidator().validarGravarRemessa(f));
			}
		}

		return result;
	}
}
