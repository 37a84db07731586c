/*
 * Serializable focused room rank; rank stays null when absent from decoded data.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomRankFocusDto(
    val roomId: Long = 0,
    val rank: Int? = null,
    val title: String = "",
    val diamonds: Long = 0
)
