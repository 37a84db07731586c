/*
 * Serializable invite event; absent fields default, so kind becomes room_invite when omitted.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class UserInvitedEvent(
    val userId: Long = 0,
    val kind: String = "room_invite",
    val roomId: Long = 0,
    val title: String = "",
    val inviterId: Long = 0,
)
