package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Oda arama sonucu */
@Serializable
data class SearchRoomDto(
    val id: Long,
    val publicRoomId: Long = 0L,      // public id
    val title: String = "",
    val coverUrl: String? = null,
    val ownerId: Long = 0L,
    val ownerName: String = "",
    val live: Boolean = false,
    val viewerCount: Int = 0
)
