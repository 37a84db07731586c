/*
 * Holds integer settings decoded by kotlinx.serialization.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a missing key decodes as 0 or an empty list.
 */
@Serializable
data class TlDamlaAyarDto(
    val login: Int = 0,
    val loginByDay: List<Int> = emptyList(),
    val vipDaily: List<Int> = emptyList(),
    val room15: Int = 0,
    val giftPer100: Int = 0,
    val giftDailyMax: Int = 0,
    val purchasePer1000: Int = 0,
    val vipBuy: Int = 0,
    val waterFriend: Int = 0,
    val waterFriendDailyMax: Int = 0
)
