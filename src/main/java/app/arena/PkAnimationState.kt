package app.arena

import androidx.compose.ui.unit.Dp

/**
 * The arena's layout, computed by ArenaBoxContent from the box size and the team size: the two
 * team zones beside the centre column, each seat's cell, avatar and name label (red on the left,
 * blue mirrored on the right), and the seat cell origins by 1-based slot ([slotX], [slotY]).
 * Pixel values unless typed Dp.
 */
class PkAnimationState(
    val teamSize: Int,
    val width: Float,
    val height: Float,
    /** Seat columns per zone: 1, or 2 for more than six seats a team. */
    val sizeClass: Int,
    val side: Float,
    val zoneWidth: Float,
    val centerLeft: Float,
    val centerWidth: Float,
    val mvpHeightPx: Float,
    val seatAreaHeight: Float,
    val seatWidth: Dp,
    val seatHeight: Dp,
    val avatarSizePx: Float,
    val avatarSize: Dp,
    val showNames: Boolean,
    val seatWidthPx: Float,
    val spreadHeight: Float,
    val whipLengthPx: Float,
    val redLaneX: Float,
    val blueLaneX: Float,
    val avatarTopPx: Float,
    val redAvatarX: Float,
    val blueAvatarX: Float,
    val badgeWidth: Float,
    val redLabelX: Float,
    val blueLabelX: Float,
    val labelTop: Float,
    val labelWidth: Dp,
    val countdownWidth: Dp,
    val countdownHeight: Dp,
    val scoreTop: Float,
    val slotX: FloatArray,
    val slotY: FloatArray,
) {
    /** The distance between the red and the blue lane (ChatRowRenderer's banner layer swings by it). */
    val distance: Float get() = blueLaneX - redLaneX

    /** The team whose zone holds this seat slot. */
    fun getTeam(seatIndex: Int): BannerTeam? = seatTeam(seatIndex, teamSize)

    // The field's bars as the first commit's MultiCallback (kind 14) draws them: a team zone each side of the centre
    // field, from under the MVP row down the seat area; a team's card back stands on its lane at the avatars' top.
    val left: Float get() = centerLeft - zoneWidth
    val top: Float get() = mvpHeightPx
    val barWidth: Float get() = zoneWidth
    val barHeight: Float get() = seatAreaHeight
    val baseY: Float get() = avatarTopPx
    fun teamOffset(team: BannerTeam): Float = if (team == BannerTeam.RED) redLaneX else blueLaneX
}

/** Slots 1..size are the red zone, size+1..2·size the blue one; any other slot has no team. */
fun seatTeam(seatIndex: Int, size: Int): BannerTeam? = when (seatIndex) {
    in 1..size -> BannerTeam.RED
    in size + 1..size * 2 -> BannerTeam.BLUE
    else -> null
}
