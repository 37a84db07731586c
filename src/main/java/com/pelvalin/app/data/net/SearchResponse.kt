/*
 * Carries one search reply: matching users and matching rooms.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Default empty lists let decoding succeed when either key is missing.
 */
@Serializable
data class SearchResponse(
    val items: List<SearchUserDto> = emptyList(),
    val rooms: List<SearchRoomDto> = emptyList()
)
