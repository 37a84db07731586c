/*
 * Holds two app-wide constants, both set once in the static initializer: a static composition
 * local whose default comes from a DefaultValueProvider, and a packed accent color.
 */
package app.room3;

import app.family.DefaultValueProvider;

public abstract class AppColors {
    public static final long accentColor;
    public static final androidx.compose.runtime.StaticProvidableCompositionLocal palette;

    static {
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(23);
        palette = new androidx.compose.runtime.StaticProvidableCompositionLocal(defaultValueProvider);
        accentColor = androidx.compose.ui.graphics.ColorKt.Color(4283429064L);
    }
}
