/*
 * Deserialized page of following items; absent fields become an empty list and a null cursor.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FollowingResponse(
    val items: List<FollowingItem> = emptyList(),
    val nextCursor: String? = null,
)
