package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** PK 对战 data — red/blue 为两边数值；winner 可为空。 */
@Serializable
data class PkMatchDto(
    val matchId: Long = 0L,
    val status: String = "",
    val size: Int = 0,
    val countdownEndsAt: Long = 0,
    val endsAt: Long = 0,
    val red: Long = 0,
    val blue: Long = 0,
    val seq: Long = 0,
    val winner: String? = null,
)
