/*
 * One standing entry holding a user, a seat index, and a diamond total that decodes as zero when
 * absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class EventStandingDto(
    val userId: Long,
    val seatIndex: Int,
    val diamonds: Long = 0,
)
