/*
 * Serializable participant record holding user, room, an optional avatar, and a score that starts
 * at zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkSide(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val roomId: Long,
    val score: Long = 0L,
) {
    fun copyWithScore(score: Long): PkSide = copy(score = score)
}
