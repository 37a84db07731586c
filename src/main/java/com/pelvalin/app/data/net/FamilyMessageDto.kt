/*
 * Serializable message record where every field has a default, so even an empty object decodes;
 * sender details come as both a nested CardDto and flat fields.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyMessageDto(
    val id: Long = 0,
    val familyId: Long = 0,
    val body: String = "",
    val createdAt: String = "",
    val sender: CardDto? = null,
    val senderId: Long = 0,
    val senderName: String? = null,
    val senderAvatar: String? = null
)
