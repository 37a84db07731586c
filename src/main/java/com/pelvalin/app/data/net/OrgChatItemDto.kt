/*
 * Serializable chat message record where only id and senderId are required and senderAvatar is the
 * only nullable field.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OrgChatItemDto(
    val id: Long,
    val senderId: Long,
    val senderName: String = "",
    val senderAvatar: String? = null,
    val text: String = "",
    val hidden: Boolean = false,
    val deleted: Boolean = false,
    val createdAt: String = "",
)
