/*
 * Carries the admin dashboard's counts of users, rooms, reports, diamonds, withdrawals, KYC and
 * support items as one serializable value.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys absent from the payload decode as zero; kasaBalance alone
 * defaults to null, so an omitted balance differs from zero.
 */
@Serializable
data class AdminDashboardDto(
    val onlineUsers: Int = 0,
    val liveRooms: Int = 0,
    val totalUsers: Int = 0,
    val newUsersToday: Int = 0,
    val openReports: Int = 0,
    val activeSanctions: Int = 0,
    val rechargeTodayCount: Int = 0,
    val rechargeTodayDiamonds: Long = 0,
    val giftDiamondsToday: Long = 0,
    val dmMessagesToday: Int = 0,
    val pendingWithdrawals: Int = 0,
    val approvedWithdrawals: Int = 0,
    val pendingKyc: Int = 0,
    val kasaBalance: Long? = null,
    val openSupport: Int = 0,
    val pendingApplications: Int = 0,
)
