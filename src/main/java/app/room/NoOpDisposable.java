/*
 * A DisposableEffectResult whose dispose does nothing, for effects with nothing to undo.
 */
package app.room;

public final class NoOpDisposable implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
