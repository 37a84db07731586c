/*
 * Static shared state only: a singleton instance, two raw-typed ConcurrentHashMap instances that
 * allow concurrent access, and a volatile flag whose writes other threads see.
 */
package app.feature;

import java.util.concurrent.ConcurrentHashMap;

public final class ImageCacheHolder {

    public static final ImageCacheHolder instance = new ImageCacheHolder();

    public static final ConcurrentHashMap decodedCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap colorCache = new ConcurrentHashMap<>();
    public static volatile boolean isInitialized;

}
