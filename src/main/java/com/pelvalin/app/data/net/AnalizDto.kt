/*
 * Carries one period's statistics as a kotlinx-serializable value: scalar counters for members,
 * guests, purchases, refunds, diamonds, gold, logins, microphone seconds and staff actions, plus
 * per-category lists of AnalizKisi entries and a staffUsage list of AnalizYetki entries.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that omits any of them: counters become
 * 0, lists become empty, since becomes null and period becomes "day". Revenue and refundedAmount
 * are held as strings defaulting to "0", not as numeric types.
 */
@Serializable
data class AnalizDto(
    val period: String = "day",
    val since: String? = null,
    val totalMembers: Long = 0,
    val newMembers: Long = 0,
    val newGuests: Long = 0,
    val newFemale: Long = 0,
    val newMale: Long = 0,
    val activeUsers: Long = 0,
    val purchases: Long = 0,
    val buyers: Long = 0,
    val diamondsBought: Long = 0,
    val revenue: String = "0",
    val refunds: Long = 0,
    val refundedAmount: String = "0",
    val diamondsSpent: Long = 0,
    val spenders: Long = 0,
    val giftDiamonds: Long = 0,
    val goldEarned: Long = 0,
    val newMembersList: List<AnalizKisi> = emptyList(),
    val topBuyers: List<AnalizKisi> = emptyList(),
    val topSpenders: List<AnalizKisi> = emptyList(),
    val loginUsers: Long = 0,
    val logoutUsers: Long = 0,
    val micSeconds: Long = 0,
    val micUsers: Long = 0,
    val staffActions: Long = 0,
    val loginList: List<AnalizKisi> = emptyList(),
    val purchaseList: List<AnalizKisi> = emptyList(),
    val micList: List<AnalizKisi> = emptyList(),
    val memberList: List<AnalizKisi> = emptyList(),
    val allMemberList: List<AnalizKisi> = emptyList(),    // tüm üyeler
    val guestList: List<AnalizKisi> = emptyList(),
    val activeList: List<AnalizKisi> = emptyList(),
    val logoutList: List<AnalizKisi> = emptyList(),
    val refundList: List<AnalizKisi> = emptyList(),
    val giftSenderList: List<AnalizKisi> = emptyList(),
    val earnerList: List<AnalizKisi> = emptyList(),
    val staffUsage: List<AnalizYetki> = emptyList()
)
