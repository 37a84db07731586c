/*
 * Serializable body carrying one userId; it has no default, so decoding fails without it.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomMuteBody(
    val userId: Long,
)
