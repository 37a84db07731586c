/*
 * Serializable room dice event; any field missing from the input decodes to its default, value to
 * 1.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomDiceEvent(
    val roomId: Long = 0,
    val senderId: Long = 0,
    val senderName: String = "",
    val value: Int = 1,
)
