/*
 * Serializable user entry holding an id and display name; a missing avatarUrl decodes to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BlockedItem(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null
)
