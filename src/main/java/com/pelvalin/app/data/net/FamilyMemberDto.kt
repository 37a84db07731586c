/*
 * Serializable member record: userId and displayName are required, while the other fields take
 * defaults when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyMemberDto(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val role: String = "member",
    val weeklyActivity: Long = 0,
    val joinedAt: String = ""
)
