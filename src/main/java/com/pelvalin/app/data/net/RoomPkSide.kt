/*
 * Serializable side record whose omitted fields decode as user 0, seat -1 and empty team.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomPkSide(
    val userId: Long = 0,
    val seat: Int = -1,
    val team: String = "",
)
