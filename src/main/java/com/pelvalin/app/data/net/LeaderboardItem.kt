/*
 * Serializable leaderboard row holding rank, user, score and level data; fields with defaults
 * decode as null or zero when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * rank, userId and displayName have no defaults, so decoding fails if any is missing.
 */
@Serializable
data class LeaderboardItem(
    val rank: Int,
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val score: Long = 0,
    val liveRoomId: Long? = null,
    val popularityLevel: Int = 0,
    val wealthLevel: Int = 0,
    val gender: String? = null,
    val vipTier: Int = 0,
    val frame: String? = null,
)
