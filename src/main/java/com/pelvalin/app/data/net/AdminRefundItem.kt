/*
 * Holds one refunded order's record as decoded from JSON by kotlinx.serialization: the paying
 * user, provider, amount and currency, diamond and gold counts, receiver count, refund time,
 * device ban flag and user status.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every property has a default, so an object missing any key still decodes, giving 0, empty text,
 * null or false there.
 */
@Serializable
data class AdminRefundItem(
    @SerialName("orderId") val orderId: Long = 0,
    @SerialName("userId") val userId: Long = 0,
    @SerialName("displayName") val displayName: String? = null,
    @SerialName("publicUid") val publicUid: String? = null,
    @SerialName("provider") val provider: String = "",
    @SerialName("amount") val amount: String = "",
    @SerialName("currency") val currency: String = "",
    @SerialName("diamonds") val diamonds: Long = 0,
    @SerialName("clawbackDiamonds") val clawbackDiamonds: Long = 0,
    @SerialName("debtDiamonds") val debtDiamonds: Long = 0,
    @SerialName("receivers") val receivers: Int = 0,
    @SerialName("goldTaken") val goldTaken: Long = 0,
    @SerialName("goldDebt") val goldDebt: Long = 0,
    @SerialName("refundedAt") val refundedAt: String? = null,
    @SerialName("deviceBanned") val deviceBanned: Boolean = false,
    @SerialName("userStatus") val userStatus: String = "",
)
