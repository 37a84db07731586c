/*
 * Bundles a PageCache and an s_2 instance into one object whose two final fields never change
 * after construction.
 */
package app.cache;

import N3.s_2;

public final class CacheHolder {

    public final PageCache page;
    public final s_2 store;

    public CacheHolder(PageCache pageCache, s_2 agencySelection) {
        this.page = pageCache;
        this.store = agencySelection;
    }
}
