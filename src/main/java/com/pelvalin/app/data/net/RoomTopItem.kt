/*
 * Serializable ranked user entry; absent avatarUrl or totalDiamond decode as null and 0.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomTopItem(
    val rank: Int,
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val totalDiamond: Long = 0L,
)
