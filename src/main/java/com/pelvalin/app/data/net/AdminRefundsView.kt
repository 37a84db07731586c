/*
 * Bundles refund, clawback and risk lists into one decoded response, with each absent list
 * decoding as empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminRefundsView(
    val refunds: List<AdminRefundItem> = emptyList(),
    val clawbacks: List<AdminClawbackItem> = emptyList(),
    val risks: List<AdminRiskItem> = emptyList(),
)
