/*
 * Serializable ranking row with a user's rank, score and counts of likes, comments and shares.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Missing fields decode as zero or empty, while avatarUrl and estimatedGold stay null.
 */
@Serializable
data class MomentRankItem(
    val rank: Int = 0,
    val userId: Long = 0,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val score: Long = 0,
    val likes: Int = 0,
    val comments: Int = 0,
    val shares: Int = 0,
    val estimatedGold: Long? = null,
)
