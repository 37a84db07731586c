package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** PK 邀请事件 data — 收到挑战。inviter=发起者；expiresAt=倒计时截止。 */
@Serializable
data class PkInviteEvent(
    val userId: Long = 0L,
    val battleId: Long,
    val inviter: PkInviterDto? = null,
    val durationSeconds: Int = 0,
    val expiresAt: String? = null,
)
