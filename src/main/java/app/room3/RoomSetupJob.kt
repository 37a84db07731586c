/*
 * Handles a GiftFlight config in order. It first waits the optional gecikmeMs delay, then launches
 * a DelayedCounter in the given scope with isFirst as trackUsage. Finally it animates sender
 * linearly to 1940 over 1940 ms.
 */
package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoomSetupJob(
    private val config: GiftFlight,
    private val sender: Animatable<Float, AnimationVector1D>,
    private val isFirst: Boolean,
    private val cache: ItemCache
) {
    suspend fun run(scope: CoroutineScope) {
        // A gecikmeMs of zero or less starts immediately.
        if (config.gecikmeMs > 0) delay(config.gecikmeMs.toLong())
        // The counter is launched rather than awaited, so its 1460 ms wait runs alongside the
        // animation and does not delay it.
        scope.launch { DelayedCounter(isFirst, cache, config).run() }
        sender.animateTo(1940f, tween(durationMillis = 1940, easing = LinearEasing))
    }
}
