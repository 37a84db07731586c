package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Earning feature switches; every flag defaults to on except [audioSaver]. */
@Serializable
data class EarningSettingsDto(
    val enabled: Boolean = true,
    val withdraw: Boolean = true,
    val agency: Boolean = true,
    val family: Boolean = true,
    val kyc: Boolean = true,
    val audioSaver: Boolean = false,
    val paidDm: Boolean = true,
    val withdrawDays: List<Int>? = null,
    val pendingWithdrawals: Int = 0,
)
