package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A room in the room ranking; id is the room id as text.
 */
@Serializable
data class RoomRankItem(
    val id: String,
    val name: String = "",
)
