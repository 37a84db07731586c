/*
 * A DisposableEffectResult whose dispose() does nothing, so ending the effect releases nothing.
 */
package app.feature;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
        // Nothing to dispose
    }
}
