/*
 * Maps per-category notification on/off switches to and from JSON through kotlinx.serialization.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettingsDto(
    val follow: Boolean = true,
    val gift: Boolean = true,
    @SerialName("level_up") val levelUp: Boolean = true,
    @SerialName("pk_invite") val pkInvite: Boolean = true,
    val dm: Boolean = true,
    @SerialName("follow_share") val followShare: Boolean = true,
    @SerialName("family_message") val familyMessage: Boolean = true,
    val announcement: Boolean = true,
    @SerialName("room_invite") val roomInvite: Boolean = true,
    @SerialName("family_chat") val familyChat: Boolean = true,
    @SerialName("profile_view") val profileView: Boolean = true
)
