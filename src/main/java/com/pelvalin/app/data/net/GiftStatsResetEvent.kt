package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Gift-stats-reset event payload for a room, with the reason for the reset.
 */
@Serializable
data class GiftStatsResetEvent(
    val roomId: Long = 0L,
    val reason: String = ""
)
