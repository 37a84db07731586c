package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Bir VIP hakkının içeriği (karakterler / çerçeve / giriş). */
@Serializable
data class VipPerksDto(
    val characterIds: List<Long> = emptyList(),
    val frameCode: String? = null,
    val entranceCode: String? = null,
)
