/*
 * Sender details where every field has a default, so partial sender objects still decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyChatSenderDto(
    val userId: Long = 0L,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val role: String? = null,
)
