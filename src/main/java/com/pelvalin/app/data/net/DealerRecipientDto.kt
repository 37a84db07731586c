/*
 * Serializable entry holding a user's two ids, name and optional avatar URL.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DealerRecipientDto(
    val userId: Long,
    val publicUid: Long,
    val displayName: String,
    val avatarUrl: String? = null,
)
