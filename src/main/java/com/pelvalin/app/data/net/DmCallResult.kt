/*
 * Serializable holder of a conversation id, optional rtc credentials and pricePerMinute, which
 * defaults to 0.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmCallResult(
    val conversationId: Long,
    val rtc: RtcCredentialsDto? = null,
    val pricePerMinute: Int = 0,
)
