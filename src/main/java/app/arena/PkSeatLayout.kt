package app.arena

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextLayoutResult

/**
 * One seat's place in the arena, as the per-seat PK drawers (PkBadgeDrawer, OffsetFunction,
 * OffsetOrEffectFunction) read it: [arena]'s cell of the 1-based [slot], in pixels. The avatar
 * sits at the red or the blue avatar offset of the cell, as ArenaLayers draws it.
 */
class PkSeatLayout(val arena: PkAnimationState, val slot: Int) {
    /** The cell's left edge; the whip's trail is mirrored around the cell's centre, so both sides start here. */
    val normalX: Float get() = arena.slotX[slot]
    val mirroredX: Float get() = arena.slotX[slot]
    val baseX: Float get() = arena.slotX[slot]
    /** The avatar's left edge on the red side, and on the mirrored blue side. */
    val slotX: Float get() = arena.slotX[slot] + arena.redAvatarX
    val mirroredSlotX: Float get() = arena.slotX[slot] + arena.blueAvatarX
    /** The cell's top, the avatar's top and the name label's top. */
    val topY: Float get() = arena.slotY[slot]
    val baseY: Float get() = arena.slotY[slot] + arena.avatarTopPx
    val anchorY: Float get() = arena.slotY[slot] + arena.labelTop
    /** The avatar's size; the cell's width; how far an overlay rises at full progress. */
    val size: Float get() = arena.avatarSizePx
    val radius: Float get() = arena.seatWidthPx
    val lift: Float get() = arena.avatarSizePx
}

/** A word bubble over a seat: its outline [path] filled, then its [stroke] colour over it, and the [label] centred. */
class PkOverlay(
    val path: Path,
    val fill: Color,
    val stroke: Color,
    val label: TextLayoutResult,
    val width: Float,
    val height: Float,
)
