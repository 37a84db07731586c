/*
 * Bitmap store keyed by CacheKey that supports lookup, trimming by an int size, and insertion with
 * an extras map.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface PageCache {
    CachedBitmap get(CacheKey cacheKey);

    void trimToSize(int i2);

    void put(CacheKey cacheKey, Bitmap bitmap, Map extras);
}
