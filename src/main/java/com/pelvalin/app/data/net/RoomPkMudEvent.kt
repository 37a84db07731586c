/*
 * Serializable event naming a from and to party; omitted fields fall back to defaults, blockMs to
 * 5,000.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomPkMudEvent(
    val roomId: Long = 0,
    val matchId: Long = 0,
    val from: PkWhipParty = PkWhipParty(),
    val to: PkWhipParty = PkWhipParty(),
    val serverNow: Long = 0,
    val blockMs: Long = 5_000
)
