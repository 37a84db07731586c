/*
 * Holds one settlement record decoded with kotlinx.serialization; id, kind, period and status must
 * be present, while every other field defaults when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SettlementRow(
    val id: Long,
    val kind: String,
    val period: String,
    val status: String,
    val subjectName: String = "",
    val liveSeconds: Long = 0,
    val validDays: Int = 0,
    val grossGold: Long = 0,
    val payableGold: Long = 0,
    val approvedAt: String? = null,
)
