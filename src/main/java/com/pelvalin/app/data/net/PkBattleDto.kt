/*
 * Serializable battle record that pairs an inviter side with an invitee side.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only id, status and both sides are required; a missing duration decodes as zero, other fields as
 * null.
 */
@Serializable
data class PkBattleDto(
    val id: Long,
    val status: String,
    val inviter: PkSide,
    val invitee: PkSide,
    val durationSeconds: Int = 0,
    val inviteExpiresAt: String? = null,
    val endsAt: String? = null,
    val winnerId: Long? = null,
    val endReason: String? = null,
)
