package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Bir tek kazanım satırı: source ve amount. */
@Serializable
data class TlKazancDto(
    val source: String = "",
    val amount: Int = 0,
)
