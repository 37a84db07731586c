package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Single org member row. */
@Serializable
data class OrgMemberDto(
    val userId: Long,
    val publicUid: Long = 0L,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val role: String = "member",
    val online: Boolean = false,
    val giftsReceived: Long = 0L,
    val giftsSent: Long = 0L,
    val joinedAt: String = "",
    val chatMutedUntil: String? = null,
)
