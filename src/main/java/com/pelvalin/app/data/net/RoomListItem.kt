/*
 * A serializable summary of one room for a list, holding room, owner and audience details.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only id and ownerUserId lack defaults, so decoding fails when either key is missing, while any
 * other absent key takes its default, such as kind becoming live_video.
 */
@Serializable
data class RoomListItem(
    val id: Long,
    val title: String = "",
    val coverUrl: String? = null,
    val kind: String = "live_video",
    val categoryCode: String? = null,
    val ownerUserId: Long,
    val ownerName: String = "",
    val ownerAvatar: String? = null,
    val ownerCountryCode: String? = null,
    val viewerCount: Int = 0,
    val sessionId: Long? = null,
    val hasPassword: Boolean = false,
    val memberAvatars: List<String> = emptyList(),
    val cardColor: String? = null,
    val publicRoomId: Long = 0,
    val level: Int = 0,
    val hourRank: Int? = null,
    val mode: String? = null,
    val scene: String? = null,
)
