package app.room;

/**
 * For effects that have nothing to release on disposal.
 */
public final class NoOpDisposable implements Z.I_2 {
    @Override
    public final void dispose() {
    }
}
