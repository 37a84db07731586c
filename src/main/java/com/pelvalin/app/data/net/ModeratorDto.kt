/*
 * Holds one moderator's profile and activity counts decoded from JSON; only userId is required,
 * and every other field falls back to its default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * powers defaults to a new PlatformModeratorPowers() when its key is absent.
 */
@Serializable
data class ModeratorDto(
    val userId: Long,
    val publicUid: Long = 0,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val grantedAt: String = "",
    val grantedByName: String? = null,
    val actions7d: Int = 0,
    val lastActionAt: String? = null,
    val powers: PlatformModeratorPowers = PlatformModeratorPowers(),
)
