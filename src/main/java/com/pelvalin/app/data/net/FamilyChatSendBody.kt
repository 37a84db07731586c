/*
 * Serializable request body that pairs the message text with a clientId string.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyChatSendBody(
    val text: String,
    val clientId: String,
)
