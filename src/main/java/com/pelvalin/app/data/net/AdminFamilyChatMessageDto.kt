/*
 * Admin-side shape of one family chat message, decoded with kotlinx.serialization.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a missing JSON key decodes to zero, empty or null.
 */
@Serializable
data class AdminFamilyChatMessageDto(
    @SerialName("id")
    val id: Long = 0L,
    val familyId: Long = 0L,
    val sender: FamilyChatSenderDto = FamilyChatSenderDto(),
    val text: String = "",
    val createdAt: String = "",
    val hidden: Boolean = false,
    val deletedAt: String? = null
)
