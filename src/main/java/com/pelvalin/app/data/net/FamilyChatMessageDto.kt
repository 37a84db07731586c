/*
 * Serializable chat message with a nested sender object; every field has a default, so missing
 * keys still decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyChatMessageDto(
    val id: Long = 0L,
    val familyId: Long = 0L,
    val sender: FamilyChatSenderDto = FamilyChatSenderDto(),
    val text: String = "",
    val clientId: String = "",
    val createdAt: String = "",
)
