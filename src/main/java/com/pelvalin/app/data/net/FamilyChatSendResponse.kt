/*
 * Decodes a send reply; both fields have defaults, so missing keys still parse.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyChatSendResponse(
    val message: FamilyChatMessageDto? = null,
    val replayed: Boolean = false,
)
