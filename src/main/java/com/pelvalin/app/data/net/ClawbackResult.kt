/*
 * Serializable clawback counts and gold totals; absent fields decode as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ClawbackResult(
    val txs: Int = 0,
    val receivers: Int = 0,
    val goldTaken: Long = 0,
    val goldDebt: Long = 0,
)
