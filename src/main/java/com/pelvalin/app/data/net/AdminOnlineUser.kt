/*
 * Serializable user entry with status, level, sanction count and optional room details; only id
 * must be present, and any other absent field takes its listed default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminOnlineUser(
    val id: Long,
    val publicUid: Long = 0,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val status: String = "active",
    val isHost: Boolean = false,
    val userLevel: Int = 0,
    val lastSeenAt: String? = null,
    val roomId: Long? = null,
    val roomTitle: String? = null,
    val activeSanctions: Int = 0
)
