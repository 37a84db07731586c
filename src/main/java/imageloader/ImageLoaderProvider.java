/*
 * Lazily creates one shared ImageLoader. The first caller builds it from the context with L4.b_2.B
 * while holding the INSTANCE lock, and later callers return the cached client.
 */
package imageloader;

import android.content.Context;

public final class ImageLoaderProvider {

    public static ImageLoader client;
    public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

    public static final ImageLoader getInstance(final Context context) {
        ImageLoader get = client;
        if (get != null) {
            return get;
        }
        synchronized (INSTANCE) {
            // Rechecked under the lock so that two first callers build only one loader.
            get = client;
            if (get == null) {
                context.getApplicationContext();
                get = L4.b_2.B(context);
                client = get;
            }
        }
        return get;
    }
}
