package br.gov.rn.tce.siai.dp.coleta.repositories;

import br.gov.frameworkdemoiselle.template.Crud;

/**
 * Contrato de acesso a dados básico.
 */
public interface GenericRepository<T, PK> extends Crud<T, PK> {

	/**
	 * Salva a entidade.
	 * 
	 * @param entidade
	 */
	void save(T entidade);

}
