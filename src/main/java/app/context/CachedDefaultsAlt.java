package app.context;

import Z.d1_2;

import app.family.DefaultValueProvider;

// Local whose default comes from DefaultValueProvider variant 5
public abstract class CachedDefaultsAlt {
    public static final d1_2 cachedDefaults;

    static {
        DefaultValueProvider calc = new DefaultValueProvider(5);
        cachedDefaults = new d1_2(calc);
    }
}
