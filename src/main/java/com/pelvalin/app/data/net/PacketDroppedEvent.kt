/*
 * Decodes a packet-dropped message with kotlinx serialization; only packetId lacks a default, so
 * payloads may omit every other field.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Time fields stay unparsed strings. isVault has no backing field, so it is never serialized, and
 * it matches kind case-sensitively.
 */
@Serializable
data class PacketDroppedEvent(
    val roomId:       Long = 0L,
    val packetId:     Long,
    val senderId:     Long   = 0L,
    val senderName:   String = "",
    val senderAvatar: String? = null,
    val total:                                       Long   = 0L,
    val count:                                       Int    = 0,
    val message:                                     String? = null,
    /** "random" by default; "vault" marks a vault packet. */
    val kind:                                        String = "random",
    val burstAt:  String? = null,
    val claimUntil: String? = null,
    val shareAmount: Long? = null,
    val durationMinutes: Int? = null,
    val slots: Int? = null,
    val serverTime: String? = null,
) {
    /** True when [kind] is "vault". */
    val isVault: Boolean get() = kind == "vault"
}
