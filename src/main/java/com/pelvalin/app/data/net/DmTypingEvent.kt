package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "dm.typing" socket event: userId is typing in the conversation. Both fields are required.
 */
@Serializable
data class DmTypingEvent(
    @SerialName("conversationId") val threadId: Long,
    val userId: Long,
)
