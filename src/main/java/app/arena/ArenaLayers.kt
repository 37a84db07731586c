package app.arena

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Dims the arena art while the match is not running (countdown, or ended). */
fun DrawScope.drawArenaBackdrop(state: ArenaInfo, frameTime: LongState) {
    if (state.phase != CountdownState.RUNNING) {
        drawRect(Color.Black, alpha = 0.3f)
    }
}

/**
 * The hit effects of [timeline] over the seats: each active entry is a ring on its seat's avatar
 * that widens and fades with its progress, coloured by its kind.
 */
@Composable
fun EffectsLayer(timeline: PkEffectTimeline, layout: PkAnimationState, frameTime: LongState, modifier: Modifier) {
    Spacer(modifier.drawBehind {
        // Reading both makes the layer redraw on each frame and each change of the effects.
        frameTime.longValue
        val effects = timeline.effects
        effects.revision.longValue
        for (i in effects.active.indices) {
            if (!effects.active[i]) continue
            val slot = effects.slots[i]
            if (slot !in 1 until layout.slotX.size) continue
            val avatarX = if (layout.getTeam(slot) == BannerTeam.BLUE) layout.blueAvatarX else layout.redAvatarX
            val cx = layout.slotX[slot] + avatarX + layout.avatarSizePx / 2f
            val cy = layout.slotY[slot] + layout.avatarTopPx + layout.avatarSizePx / 2f
            val progress = effects.progress[i].coerceIn(0f, 1f)
            val color = palette[effects.kinds[i].mod(palette.size)]
            drawCircle(
                color,
                layout.avatarSizePx * (0.5f + progress),
                Offset(cx, cy),
                alpha = 1f - progress,
                style = Stroke(layout.avatarSizePx * 0.08f),
            )
        }
    })
}
