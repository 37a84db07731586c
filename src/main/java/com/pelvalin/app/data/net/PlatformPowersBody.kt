package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The powers sent when granting or editing a moderator; every flag is sent.
 */
@Serializable
data class PlatformPowersBody(
    val invisible: Boolean = false,
    val profile: Boolean = false,
    val reports: Boolean = false,
    val moments: Boolean = false,
    val rooms: Boolean = false,
    val mute: Boolean = false,
    val ban: Boolean = false,
    val devices: Boolean = false,
)
