package app.feature;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

/**
 * runPauseOrOnDisposeEffect() has an empty body, so calling it has no effect.
 */
public final class NoOpCallback implements LifecyclePauseOrDisposeEffectResult {
    @Override
    public final void runPauseOrOnDisposeEffect() {
    }
}
