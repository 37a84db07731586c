package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of a pouch rain.
 *
 *  - [open] holds the open-bag values of the rain.
 *  - [mine] is the caller's own value, `0` when absent.
 *  - `rocketLevel` is optional and `null` when absent.
 *  - `currency` defaults to `DIAMOND`.
 */
@Serializable
data class PouchRainDto(
    val rainId: Long = 0,
    val total: Long = 0,
    val count: Int = 0,
    val perUserCap: Int = 1,
    val startsAt: String = "",
    val endsAt: String = "",
    val serverTime: String = "",
    @SerialName("rocketLevel") val rocketLevel: Int? = null,
    val currency: String = "DIAMOND",
    val open: List<Int> = emptyList(),
    val mine: Int = 0
)
