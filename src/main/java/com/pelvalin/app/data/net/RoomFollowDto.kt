/*
 * Serializable follow state; missing keys decode as not following with zero followers.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomFollowDto(
    val following: Boolean = false,
    val followerCount: Int = 0,
)
