/*
 * Serializable record of three required ids: conversation, reader and last read message.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmReadEvent(
    val conversationId: Long,
    val readerId: Long,
    val lastReadId: Long,
)
