/*
 * Serializable room summary where missing ids and the follower count decode as zero, and missing
 * day or week ranks as null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class HostCenterRoomDto(
    val roomId: Long = 0L,
    val publicRoomId: Long = 0L,
    val followerCount: Int = 0,
    val dayRank: Int? = null,
    val weekRank: Int? = null
)
