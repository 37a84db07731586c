package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** `{ diamonds, maxMultiplier }` — şans kazancı. */
@Serializable
data class LuckyWinDto(val diamonds: Long, val maxMultiplier: Int)
