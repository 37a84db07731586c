package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** One host row in the agency host list. */
@Serializable
data class AgencyHostRow(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val liveSeconds: Long = 0L,
    val sessionCount: Int = 0,
    val giftGold: Long = 0,
    val hostGold: Long = 0,
    val agencyGold: Long = 0,
    val validDays: Int = 0,
    val activeDays: Int = 0,
    val lastActiveDate: String? = null,
    val isMember: Boolean = true,
    /** Public ID of the host. */
    val publicUid: Long? = null,
    /** Diamonds from gifts received. */
    val giftDiamonds: Long = 0L,
    // Presence state of the host.
    val presence: String? = null,
    val lastSeenAt: String? = null,
    /** ID of the host's live room, if any. */
    val liveRoomId: Long? = null,
)
