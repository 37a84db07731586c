package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The settlement message of a packet: the [refunded] and [toKasa] amounts and the [reason],
 * which defaults to `closed`.
 */
@Serializable
data class PacketSettledEvent(
    val roomId: Long = 0,
    val packetId: Long,
    val refunded: Long = 0,
    val toKasa: Long = 0,
    val reason: String = "closed",
)
