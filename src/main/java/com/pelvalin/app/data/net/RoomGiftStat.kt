/*
 * Holds per-user gift tallies; any count missing from the payload decodes as zero, so only userId
 * is required.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomGiftStat(
    val userId: Long,
    val gifts: Int = 0,
    val diamonds: Long = 0,
    val mics: Int = 0,
)
