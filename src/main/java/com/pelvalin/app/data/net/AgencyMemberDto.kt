/*
 * Serializable model of one agency member; fields missing from the input decode to their defaults,
 * so status becomes "active" and both share values become 0.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AgencyMemberDto(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val status: String = "active",
    val hostShareBp: Int = 0,
    val agencyShareBp: Int = 0,
    val joinedAt: String? = null,
)
