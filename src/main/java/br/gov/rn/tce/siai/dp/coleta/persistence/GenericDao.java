/*
 * Base DAO that every repository here extends, adding a refresh on load and a save that picks
 * persist or merge.
 */
package br.gov.rn.tce.siai.dp.coleta.persistence;

import br.gov.frameworkdemoiselle.template.JPACrud;
import br.gov.frameworkdemoiselle.transaction.Transactional;
import br.gov.rn.tce.siai.dp.coleta.domain.AbstractPersistente;
import br.gov.rn.tce.siai.dp.coleta.repositories.GenericRepository;

public class GenericDao<T extends AbstractPersistente, PK> extends JPACrud<T, PK> implements  GenericRepository<T, PK> {

	public T load(PK id) {
		T entity = super.load(id);
		// Reloads the state from the database, dropping any changes to the managed instance that
		// were not flushed. An id with no row gives null.
		if ( entity != null ) {
			this.getEntityManager().refresh( entity );
		}
		return entity;
	}
	
	@Transactional
	public void save(T entity) {
		// New entities are persisted. Detached ones are merged, but the managed copy is kept only
		// locally, so the caller's instance stays detached. Managed ones need nothing. The flush
		// sends the SQL right away, so constraint errors surface here.
		if ( entity.isNew() ) {
			this.getEntityManager().persist(entity);
		} else {
			if ( !this.getEntityManager().contains(entity) ) {
				entity = this.getEntityManager().merge(entity);
			}
		}
		this.getEntityManager().flush();
	}
}
