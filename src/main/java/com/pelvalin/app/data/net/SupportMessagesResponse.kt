/*
 * Carries a list of support messages and the daily quota; a missing dailyLimit defaults to 5 and
 * remainingToday to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SupportMessagesResponse(
    val items: List<SupportMessageDto> = emptyList(),
    val remainingToday: Int? = null,
    val dailyLimit: Int = 5,
)
