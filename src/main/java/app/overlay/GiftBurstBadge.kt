package app.overlay

/** The entrance banner of a user joining the room: who came, their emoji and VIP level. */
data class GiftBurstBadge(val userName: String, val emoji: String?, val vipLevel: Int)
