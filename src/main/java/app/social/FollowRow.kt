package app.social

/** Takipçi / takip listesi satırı. */
data class FollowRow(
    val userId: Long,
    val name: String,
    val avatar: String?,
    val isHost: Boolean,
    val liveRoomId: Long?,
    val since: String?,
)
