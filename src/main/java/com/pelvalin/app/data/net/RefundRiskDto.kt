/*
 * Serializable refund-risk figures: gold amounts held as Long values and a count of open flags as
 * an Int.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Each field defaults to zero, so a JSON object missing any key still decodes, with that figure
 * read as 0.
 */
@Serializable
data class RefundRiskDto(
    val goldDebt: Long = 0,
    val clawedBack30d: Long = 0,
    val riskyGold30d: Long = 0,
    val openFlags: Int = 0,
    val goldPending: Long = 0,
    val goldAvailable: Long = 0
)
