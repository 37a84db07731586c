/*
 * Decodes a packet-expired message with kotlinx serialization.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only packetId is required; missing fields take their defaults.
 */
@Serializable
data class PacketExpiredEvent(
    val roomId: Long = 0L,
    val packetId: Long,
    val refunded: Long = 0L,
    val kind: String = "random",
)
