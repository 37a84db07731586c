/*
 * Moderator record; absent avatarUrl and grantedAt decode as null, absent powers as all-granted
 * ModeratorPowers.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ModeratorItem(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val grantedAt: String? = null,
    val powers: ModeratorPowers = ModeratorPowers(),
)
