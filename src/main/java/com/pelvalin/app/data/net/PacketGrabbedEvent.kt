package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A grab receipt: one user claimed one packet in a room.
 * [kind] defaults to `random`; [share] is optional; [remainingCount] is what is left of the packet.
 */
@Serializable
data class PacketGrabbedEvent(
    val roomId: Long = 0,
    val packetId: Long,
    val grabberId: Long = 0,
    val grabberName: String = "",
    val amount: Long = 0,
    val remainingCount: Int = 0,
    val kind: String = "random",
    val share: Long? = null,
)
