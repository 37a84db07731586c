package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field has a default, so absent keys decode as 0, empty or null. repliedBy stays raw JSON
 * of any shape.
 */
@Serializable
data class SupportMessageDto(
    val id: Long = 0,
    val userId: Long = 0L,
    val body: String = "",
    val createdAt: String = "",
    val repliedAt: String? = null,
    val replyBody: String? = null,
    val repliedBy: kotlinx.serialization.json.JsonElement? = null,
    val publicUid: Long = 0L,
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val user: SupportUserDto? = null,
) {
    // Prefers the message's own user id, then the nested user's userId, then the nested user's id.
    val effectiveUserId: Long
        get() = userId.takeIf { it > 0L } ?: user?.userId?.takeIf { it > 0L } ?: user?.id ?: 0L
}
