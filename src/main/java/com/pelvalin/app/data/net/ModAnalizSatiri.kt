/*
 * Serializable row of per-user moderation counts with profile and presence fields; every field has
 * a default, so a missing JSON key decodes as 0, false or null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ModAnalizSatiri(
    val userId: Long = 0,
    val publicUid: String? = null,
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val online: Boolean = false,
    val lastSeenAt: String? = null,
    val onlineSeconds: Long = 0,
    val bans: Long = 0,
    val mutes: Long = 0,
    val roomKicks: Long = 0,
    val seatKicks: Long = 0,
    val total: Long = 0,
    val targets: Long = 0,
    val lastActionAt: String? = null
)
