/*
 * Decodes optional text and status plus three MessengerKisiDto lists, each defaulting to an empty
 * list when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MessengerDto(
    val text: String? = null,
    val status: String? = null,
    val friends: List<MessengerKisiDto> = emptyList(),
    val following: List<MessengerKisiDto> = emptyList(),
    val followers: List<MessengerKisiDto> = emptyList(),
)
