package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Room event for a PK whip from one party to another.
 */
@Serializable
data class RoomPkWhipEvent(
    val roomId: Long = 0,
    val matchId: Long = 0,
    val from: PkWhipParty = PkWhipParty(),
    val to: PkWhipParty = PkWhipParty(),
    val serverNow: Long = 0,
)
