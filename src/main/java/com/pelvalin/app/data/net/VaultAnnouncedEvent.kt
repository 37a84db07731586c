package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so payloads missing keys still decode; burstAt and packetId may be
 * null.
 */
@Serializable
data class VaultAnnouncedEvent(
    val roomId: Long = 0,
    val sourceRoomId: Long = 0,
    val sourceTitle: String = "",
    val senderName: String = "",
    val total: Long = 0,
    val burstAt: String? = null,
    val packetId: Long? = null,
    /** "vault"; a vault sent from here keeps the kind the server answered (ApplyRedPacketRequest). */
    val kind: String = "vault",
    /** The server's clock in ms as text when it answered a vault sent from here (ApplyRedPacketResult's offset); else empty. */
    val durationMinutes: String = "",
)
