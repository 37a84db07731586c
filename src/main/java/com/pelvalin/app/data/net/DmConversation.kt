/*
 * Serializable conversation summary, where a missing lastMessage, unreadCount or muted decodes as
 * null, 0 or false.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmConversation(
    val id: Long,
    val partner: DmPartner,
    val lastMessage: DmMessage? = null,
    val unreadCount: Int = 0,
    val muted: Boolean = false,
)
