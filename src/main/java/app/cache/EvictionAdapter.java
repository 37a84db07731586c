/*
 * Subclass of Z_2 that casts its untyped callback arguments to CacheKey and CacheEntry. Method c
 * passes the bitmap, extras and size of its second argument, together with the key, to the s_2
 * held in the listener's b field. Method n reports an entry's own size field.
 */
package app.cache;

import N3.s_2;

import O.v_2;

import r3.Z_2;

public final class EvictionAdapter extends Z_2 {
    public final v_2 evictionListener;

    public EvictionAdapter(int i2, v_2 owner) {
        super(i2);
        this.evictionListener = owner;
    }

    // Hands the removed entry over to the secondary cache.
    @Override
    public final void c(Object obj, Object obj2, Object obj3) {
        // A key or entry of any other type throws ClassCastException here.
        CacheKey key = (CacheKey) obj;
        CacheEntry cacheEntry = (CacheEntry) obj2;
        CacheEntry nval = (CacheEntry) obj3;
        ((s_2) this.evictionListener.b).s(key, cacheEntry.bitmap, cacheEntry.extras, cacheEntry.size);
    }

    @Override
    public final int n(Object obj, Object obj2) {
        CacheKey key = (CacheKey) obj;
        CacheEntry value = (CacheEntry) obj2;
        return value.size;
    }
}
