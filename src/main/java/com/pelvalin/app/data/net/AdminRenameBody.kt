/*
 * Serializable body carrying a new display name and a reason, both required.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminRenameBody(
    val displayName: String,
    val reason: String,
)
