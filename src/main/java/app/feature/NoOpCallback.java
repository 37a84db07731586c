package app.feature;

import V1.g_2;

/**
 * a() has an empty body, so calling it has no effect.
 */
public final class NoOpCallback implements g_2 {
    @Override
    public final void a() {
    }
}
