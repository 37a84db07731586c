/*
 * Serializable okey room announcement; every field has a default, so decoding tolerates missing
 * fields.
 */
package com.pelvalin.app.ui.room.okey

import kotlinx.serialization.Serializable

@Serializable
data class OkeyAnnouncedEvent(
    val roomId: Long = 0L,
    val sourceRoomId: Long = 0L,
    val sourceTitle: String = "",
    val ownerName: String = "",
    val league: String? = null,
    val stake: Long = 0L,
)
