/*
 * Wraps one DmMessage with a conversationId; neither field has a default, so decoding needs both.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmMessageEvent(
    val conversationId: Long,
    val message: DmMessage,
)
