package app.room3;

import app.family.DefaultValueProvider;

/**
 * Both values are built once, when the class is first loaded.
 */
public abstract class AppColors {
    public static final long accentColor;
    public static final Z.d1_2 palette;

    static {
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(23);
        palette = new Z.d1_2(defaultValueProvider);
        accentColor = s0.N_2.d(4283429064L);
    }
}
