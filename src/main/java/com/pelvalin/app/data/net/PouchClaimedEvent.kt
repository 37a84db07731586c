/*
 * Serializable event naming the room, rain, index, claimer, amount, left count and currency of one
 * claim.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so partial payloads still decode.
 */
@Serializable
data class PouchClaimedEvent(
    val roomId: Long = 0,
    val rainId: Long = 0,
    val idx: Int = 0,
    val claimerId: Long = 0,
    val claimerName: String = "",
    val amount: Long = 0,
    val left: Int = 0,
    val currency: String = "DIAMOND",
)
