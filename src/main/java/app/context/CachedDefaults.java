package app.context;

import Z.d1_2;

import app.family.DefaultValueProvider;

// Local whose default comes from DefaultValueProvider variant 4
public abstract class CachedDefaults {
    public static final d1_2 cachedDefaults;

    static {
        DefaultValueProvider calc = new DefaultValueProvider(4);
        cachedDefaults = new d1_2(calc);
    }
}
