/*
 * Builds this static composition local once, at class initialization, using a DefaultValueProvider
 * constructed with 4 as its default factory.
 */
package app.context;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.family.DefaultValueProvider;

// Local whose default comes from DefaultValueProvider variant 4
public abstract class CachedDefaults {
    public static final ProvidableCompositionLocal cachedDefaults;

    static {
        DefaultValueProvider calc = new DefaultValueProvider(4);
        cachedDefaults = CompositionLocalKt.staticCompositionLocalOf(calc);
    }
}
