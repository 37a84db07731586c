/*
 * Per-seat display data: occupant, team, mic and lock flags, and gift total.
 */
package app.arena

data class SeatSlice(
    val seatIndex: Int,
    val userId: Long?,
    val name: String?,
    val avatarUrl: String?,
    val team: app.arena.BannerTeam?,
    val micOn: Boolean,
    val muted: Boolean,
    val isLocked: Boolean,
    val giftDiamonds: Long,
)
