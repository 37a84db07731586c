package effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import app.overlay.OverlayAnchor
import app.overlay.OverlayHost
import kotlinx.coroutines.CoroutineScope

/**
 * The overlay effect modifier's callbacks (app.login.KycComposables kind 3), registering a node under its id [key]
 * with the screen's overlay host only while [enabled]:
 * (enabled, host, key, anchor): the effect that registers the anchor and removes it on dispose;
 * (anchor, enabled, host, key): the layout callback that records the node's bounds in the root.
 */
class EffectCallbacks private constructor(
    private val enabled: Boolean,
    private val host: OverlayHost,
    private val key: Long,
    private val anchor: OverlayAnchor,
    private val layoutCallback: Boolean,
) : (Any?) -> Any? {
    constructor(enabled: Boolean, host: OverlayHost, key: Long, anchor: OverlayAnchor) : this(enabled, host, key, anchor, false)
    constructor(anchor: OverlayAnchor, enabled: Boolean, host: OverlayHost, key: Long) : this(enabled, host, key, anchor, true)

    override fun invoke(arg: Any?): Any? {
        if (layoutCallback) {
            anchor.bounds = (arg as LayoutCoordinates).boundsInRoot()
            if (enabled) host.update(key, anchor)
            return Unit
        }
        if (enabled) host.update(key, anchor)
        return (arg as DisposableEffectScope).onDispose { if (enabled) host.remove(key) }
    }
}

/** The node's entrance under the overlay host: [progress] runs from 0 to 1 once for each id [key]. */
class EffectAnimationJob(
    private val host: OverlayHost,
    private val key: Long,
    private val progress: Animatable<Float, AnimationVector1D>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progress.snapTo(0f)
        progress.animateTo(1f, tween(600))
    }
}
