/*
 * Serializable room update payload where every field has a default, so partial input decodes with
 * unsent fields as null, 0 or false.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomUpdatedEvent(
    val roomId: Long = 0,
    val title: String? = null,
    val announcement: String? = null,
    val theme: String? = null,
    val backgroundUrl: String? = null,
    val coverUrl: String? = null,
    val welcomeMessage: String? = null,
    val seatMode: String? = null,
    val hasPassword: Boolean = false,
)
