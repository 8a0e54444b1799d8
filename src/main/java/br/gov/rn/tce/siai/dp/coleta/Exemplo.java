/*
 * Runs a one-shot demo through the container's business controllers. It starts Weld, makes sure a
 * unit with code 0001 exists, and builds a remessa holding one folha, whose one contracheque
 * carries one vantagem item. It saves the remessa through RemessaBC, then reads back every remessa
 * of that unit and prints one line per folha. All Beans.getReference lookups happen between
 * initialize and shutdown.
 */
package br.gov.rn.tce.siai.dp.coleta;

import br.gov.frameworkdemoiselle.util.Beans;
import br.gov.rn.tce.siai.dp.coleta.business.FolhaPagamentoBC;
import br.gov.rn.tce.siai.dp.coleta.business.RemessaBC;
import br.gov.rn.tce.siai.dp.coleta.business.TipoFolhaBC;
import br.gov.rn.tce.siai.dp.coleta.business.TipoItemContrachequeBC;
import br.gov.rn.tce.siai.dp.coleta.business.UnidadeBC;
import br.gov.rn.tce.siai.dp.coleta.domain.Contracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.FolhaPagamento;
import br.gov.rn.tce.siai.dp.coleta.domain.ItemContracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.Remessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Responsavel;
import br.gov.rn.tce.siai.dp.coleta.domain.SituacaoRemessa;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoFolha;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoItemContracheque;
import br.gov.rn.tce.siai.dp.coleta.domain.TipoRemessa;
import br.gov.rn.tce.siai.dp.coleta.domain.Unidade;

import java.math.BigDecimal;
import java.util.Calendar;

import org.jboss.weld.environment.se.Weld;

/**
 * Exemplo de uso: sobe o contêiner, grava no banco em arquivo uma remessa de folha de pagamento
 * com um contracheque para a unidade de código 0001 e lista as remessas dessa unidade.
 */
public class Exemplo {

	public static void main(String[] args) {
		Weld weld = new Weld();
		// Must come before any Beans.getReference call below, since those look beans up in the
		// started container.
		weld.initialize();
		try {
			UnidadeBC unidadeBC = Beans.getReference(UnidadeBC.class);
			Unidade unidade = null;
			// The loop has no break, so if several units share code 0001, the last one listed is
			// used.
			for (Unidade u : unidadeBC.findAll()) {
				if ("0001".equals(u.getCodigo())) {
					unidade = u;
				}
			}
			if (unidade == null) {
				unidade = new Unidade();
				unidade.setCodigo("0001");
				unidade.setNome("Unidade de exemplo");
				// Keeps the instance returned by insert, and later steps reference that instance.
				unidade = unidadeBC.insert(unidade);
			}
			// No existing rows are looked up for these two lookups: each run inserts a new
			// TipoFolha and a new TipoItemContracheque through their controllers.
			TipoFolha tipoFolha = new TipoFolha();
			tipoFolha.setDescricao("Normal");
			TipoItemContracheque vencimento = new TipoItemContracheque();
			vencimento.setDescricao("Vencimento");
			vencimento.setVantagem(true);

			Calendar hoje = Calendar.getInstance();
			FolhaPagamento folha = new FolhaPagamento();
			folha.setUnidadeGestora(unidade);
			folha.setTipo(Beans.getReference(TipoFolhaBC.class).insert(tipoFolha));
			folha.setAno(hoje.get(Calendar.YEAR));
			// Calendar.MONTH counts from zero, so March gives 2 and the +1 stores 3, the numbering
			// Mes uses with values()[mes - 1].
			folha.setMes(hoje.get(Calendar.MONTH) + 1);
			Contracheque contracheque = new Contracheque();
			contracheque.setNome("Maria");
			contracheque.setCpf("52998224725");
			contracheque.setMatricula("001");
			ItemContracheque item = new ItemContracheque();
			item.setTipo(Beans.getReference(TipoItemContrachequeBC.class).insert(vencimento));
			item.setValor(new BigDecimal("2500.00"));
			contracheque.addItemContracheque(item);
			folha.addContracheque(contracheque);

			Responsavel responsavel = new Responsavel();
			responsavel.setNome("José");
			responsavel.setCpf("11144477735");
			responsavel.setCargo("Secretário");
			Remessa remessa = new Remessa(new TipoRemessa(2L));
			// Only the id is set, as a reference to the stored row; 1 is aberta in
			// SituacaoRemessa's fixed ids.
			remessa.setSituacaoRemessa(new SituacaoRemessa(1L));
			remessa.setOrgao(unidade);
			remessa.setAno(folha.getAno());
			remessa.setMes(folha.getMes());
			// 'S' is the value of SimNao.SIM.
			remessa.setRetificacao('S');
			remessa.setSistemaGerador("exemplo");
			remessa.setResponsavelGeral(responsavel);
			// The envio role gets a copy with a null id, so the two roles are saved as two
			// separate Responsavel rows rather than sharing one.
			remessa.setResponsavelEnvio(responsavel.getClone());
			remessa.addFolha(folha);
			// The chave is set after every other field and the folha are in place on the remessa.
			remessa.setChave(remessa.gerarChave());

			RemessaBC remessaBC = Beans.getReference(RemessaBC.class);
			remessaBC.salvar(remessa);

			System.out.println("Remessas da unidade " + unidade + ":");
			// Each remessa is reloaded by id before its folhas are fetched. Printing happens
			// inside the folha loop, so a remessa without folhas prints nothing.
			for (Remessa encontrada : remessaBC.buscarRemessasTodas(unidade.getId())) {
				Remessa r = remessaBC.load(encontrada.getId());
				for (FolhaPagamento f : Beans.getReference(FolhaPagamentoBC.class).buscarFolhasPorRemessa(r)) {
					System.out.println("  " + r.getId() + ": " + r + " (" + r.getSituacaoRemessa() + "), folha " + f.getMesAnoString()
							+ ", " + f.getTotalContracheques() + " contracheque(s), vantagens " + f.getTotalVantagens());
				}
			}
		} catch (CloneNotSupportedException e) {
			// getClone declares the checked CloneNotSupportedException; it is rethrown unchecked
			// so main needs no throws clause.
			throw new IllegalStateException(e);
		} finally {
			// Runs on failure as well as success, so the container is shut down either way.
			weld.shutdown();
		}
	}
}
