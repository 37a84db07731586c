/*
 * Serializable jeton status: balance, daily claim state, and per-1000 gold and diamond rates with
 * minimums; absent keys take the declared defaults.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class JetonDto(
    val enabled: Boolean = false,
    val balance: Long = 0,
    val dailyAmount: Long = 0,
    val claimedToday: Boolean = false,
    val canClaim: Boolean = false,
    val per1000Gold: Long = 0,
    val minGold: Long = 100,
    val per1000Diamond: Long = 0,
    val minDiamond: Long = 100,
    val takasAcik: Boolean = false,
)
