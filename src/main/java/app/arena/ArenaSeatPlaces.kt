package app.arena

/** The seat places the PK gift shots (app.social.RoomLambda's draw kind) read from the arena's layout, in pixels. */
fun ArenaLayout.teamOf(seat: Int): BannerTeam? = getTeam(seat)
fun ArenaLayout.xOf(seat: Int): Float = slotX[seat]
fun ArenaLayout.yOf(seat: Int): Float = slotY[seat]
/** The red side's avatar offset in a cell (the blue side's is blueAvatarX). */
val ArenaLayout.redSize: Float get() = redAvatarX
val ArenaLayout.seatSize: Float get() = avatarSizePx
val ArenaLayout.topOffset: Float get() = avatarTopPx
/** The middle of the field, where the host's shots start. */
val ArenaLayout.centerY: Float get() = mvpHeightPx + seatAreaHeight / 2f
/** The seat area's bottom, where a shot with no target seat lands. */
val ArenaLayout.bottomY: Float get() = mvpHeightPx + seatAreaHeight
fun ArenaLayout.teamX(team: BannerTeam): Float = teamOffset(team)
