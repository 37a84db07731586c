package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Room-wide event announcing a pouch rain.
 *
 * It carries no identity or winner field.
 *
 * `currency` defaults to `DIAMOND`.
 */
@Serializable
data class PouchRainEvent(
    val roomId: Long = 0,
    val rainId: Long = 0,
    val total: Long = 0,
    val count: Int = 0,
    val perUserCap: Int = 1,
    val startsAt: String = "",
    val endsAt: String = "",
    val serverTime: String = "",
    @SerialName("rocketLevel") val rocketLevel: Int? = null,
    val currency: String = "DIAMOND"
)
