package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * One seat of a room. Only seatIndex is required; a seat without userId is empty.
 */
@Serializable
data class SeatDto(
    @JvmField val seatIndex: Int,
    @JvmField val userId: Long? = null,
    @JvmField val displayName: String? = null,
    @JvmField val avatarUrl: String? = null,
    @JvmField val isMuted: Boolean = false,
    @JvmField val selfMuted: Boolean = false,
    @JvmField val isLocked: Boolean = false,
) {
    /** No one sits on the seat. */
    val isEmpty: Boolean get() = userId == null
    /** The sitter's microphone is on (not muted by themselves). */
    val mic: Boolean get() = !selfMuted
}
