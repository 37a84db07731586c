/*
 * Five permission flags; each defaults to true, so an absent flag decodes as granted.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ModeratorPowers(
    val mute: Boolean = true,
    val seat: Boolean = true,
    val kick: Boolean = true,
    val editRoom: Boolean = true,
    val invite: Boolean = true,
)
