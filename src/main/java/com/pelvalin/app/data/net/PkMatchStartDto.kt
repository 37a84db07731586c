package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The answer to starting a PK match: the match itself, or its start fields when match is absent.
 * Every field has a default.
 */
@Serializable
data class PkMatchStartDto(
    val match: PkMatchDto? = null,
    val matchId: Long = 0L,
    val status: String = "",
    val size: Int = 0,
    val countdownEndsAt: Long = 0,
    val endsAt: Long = 0,
    val red: Long = 0,
    val blue: Long = 0,
    val seq: Long = 0,
    val winner: String? = null,
    val serverTime: Long = 0,
)
