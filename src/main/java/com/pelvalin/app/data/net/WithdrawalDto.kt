package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * One withdrawal record. A missing fiatAmount or rate defaults to "0" and a missing currency to
 * USD, but id, goldAmount, method, status and createdAt are required.
 */
@Serializable
data class WithdrawalDto(
    val id: Long,
    val goldAmount: Long,
    val fiatAmount: String = "0",
    val fiatCurrency: String = "USD",
    val rate: String = "0",
    val method: String,
    val accountMask: String? = null,
    val status: String,
    val rejectReason: String? = null,
    val paidAt: String? = null,
    val cancelledAt: String? = null,
    val createdAt: String,
)
