/*
 * Holds one decoded gift event; missing roomId, quantity or totalDiamond take their defaults, and
 * a missing goldEarned stays null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GiftHistoryItem(
    val id: Long,
    val createdAt: String,
    val roomId: Long = 0,
    val gift: GiftRef,
    val quantity: Int = 1,
    val totalDiamond: Long = 0,
    val goldEarned: Long? = null,
    val counterpart: Counterpart,
)
