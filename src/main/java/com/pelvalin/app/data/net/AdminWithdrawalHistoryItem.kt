package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only id is required; a row missing any other field still decodes, using these defaults.
 */
@Serializable
data class AdminWithdrawalHistoryItem(
    val id: Long,
    /** `0` si la fila del backend lo omite. */
    val goldAmount: Long = 0L,
    val fiatAmount: String = "0",
    val fiatCurrency: String = "USD",
    val status: String = "",
    val createdAt: String = "",
)
