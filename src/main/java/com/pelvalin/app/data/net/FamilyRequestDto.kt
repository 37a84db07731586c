/*
 * Serializable family request; id, userId and displayName are required, and the other fields fall
 * back to defaults.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyRequestDto(
    val id: Long,
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val message: String? = null,
    val createdAt: String = "",
)
