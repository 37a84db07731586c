package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Bağlarım yanıtı: [BagSatiriDto] satırları ve seviye listesi.
 *
 * JSON anahtarları alan adlarıyla aynıdır (`items`, `levels`); yoksa boş liste
 * kullanılır.
 */
@Serializable
data class BaglarimDto(
    val items: List<BagSatiriDto> = emptyList(),
    val levels: List<Int> = emptyList(),
)
