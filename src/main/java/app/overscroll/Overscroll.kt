/*
 * Supplies two overscroll behaviours and the axis clips for scrollable containers.
 * EdgeEffectOverscroll builds Compose's Android edge-effect overscroll from the configuration's
 * glow colour and draw padding, taking the density from the same context. NoOverscroll hands each
 * scroll delta and fling velocity straight to the scrollable and never reports an effect in
 * progress. The file-level suppression lets this code reach foundation members that are not
 * public.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION")

package app.overscroll

import android.content.Context
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity

/** Android's edge-effect overscroll, glowing in the colour and padding of [config]. */
@OptIn(ExperimentalFoundationApi::class)
fun EdgeEffectOverscroll(context: Context, config: OverscrollConfiguration): OverscrollEffect =
    AndroidEdgeEffectOverscrollEffect(context, Density(context), config.glowColor, config.drawPadding)

/** Overscroll that does nothing: scrolls and flings pass straight through. */
object NoOverscroll : OverscrollEffect {
    // Returns what performScroll reports it consumed, so the nested-scroll parent sees the same
    // consumption as with no overscroll; nothing is kept back for a stretch or glow.
    override fun applyToScroll(delta: Offset, source: NestedScrollSource, performScroll: (Offset) -> Offset): Offset =
        performScroll(delta)

    // The fling's leftover velocity is dropped once the child fling ends, so nothing feeds an edge
    // animation.
    override suspend fun applyToFling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity) {
        performFling(velocity)
    }

    // Always false, since nothing is ever drawn or animated.
    override val isInProgress: Boolean get() = false
}

/** The clip a scrollable container gets along its scroll axis. */
object ScrollClip {
    /**
     * Each clip is built once, when ScrollClip is first used, and shared by every container that
     * reads it.
     */
    val vertical: Modifier = Modifier.clipScrollableContainer(Orientation.Vertical)
    val horizontal: Modifier = Modifier.clipScrollableContainer(Orientation.Horizontal)
}
