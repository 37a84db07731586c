package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Bot beğeni ayarları. */
@Serializable
data class BotBegeniAyarBody(
    val enabled: Boolean? = null,
    val min: Int? = null,
    val max: Int? = null,
    val minSaat: Int? = null,
    val maxSaat: Int? = null
)
