package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Partial patch for the 11 notification toggles. Null fields are left out
 * when encoding, so only the toggles that were set are sent.
 */
@Serializable
data class NotificationSettingsPatch(
    val follow: Boolean? = null,
    val gift: Boolean? = null,
    @SerialName("level_up") val levelUp: Boolean? = null,
    @SerialName("pk_invite") val pkInvite: Boolean? = null,
    val dm: Boolean? = null,
    @SerialName("follow_share") val followShare: Boolean? = null,
    @SerialName("family_message") val familyMessage: Boolean? = null,
    val announcement: Boolean? = null,
    @SerialName("room_invite") val roomInvite: Boolean? = null,
    @SerialName("family_chat") val familyChat: Boolean? = null,
    @SerialName("profile_view") val profileView: Boolean? = null,
)
