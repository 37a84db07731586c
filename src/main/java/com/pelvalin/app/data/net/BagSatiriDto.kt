package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Bağlarım listesinin bir satırı: satırın sahibi olan kullanıcı (kimlik, ad,
 * avatar) ve [BagDto] ile aynı rozet alanları.
 *
 * JSON anahtarları alan adlarıyla aynıdır; hepsi isteğe bağlıdır.
 */
@Serializable
data class BagSatiriDto(
    val userId: Long = 0,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val points: Int = 0,
    val level: Int = 0,
    val next: Int? = null,
    val from: Int = 0,
    val fading: Boolean = false,
)
