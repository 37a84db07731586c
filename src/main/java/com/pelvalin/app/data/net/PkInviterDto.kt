/*
 * Inviter record carried in PkInviteEvent's optional inviter field.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * avatarUrl and roomId may be absent, defaulting to null and 0.
 */
@Serializable
data class PkInviterDto(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val roomId: Long = 0,
)
