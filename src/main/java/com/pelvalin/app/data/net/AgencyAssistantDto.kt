package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only userId is required; avatarUrl stays null when absent, and other fields fall back to
 * defaults.
 */
@Serializable
data class AgencyAssistantDto(
    val userId: Long,
    /** `0` si el servidor no lo envía. */
    val publicUid: Long = 0,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val createdAt: String = "",
)
