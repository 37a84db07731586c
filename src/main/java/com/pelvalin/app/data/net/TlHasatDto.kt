package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Hasat sonucu: ağaç, birim, toplam/sahip jetonları, paylar ve jeton yağmuru bilgisi.
 */
@Serializable
data class TlHasatDto(
    val tree: TlAgacDto = TlAgacDto(),
    val unit: String = "jetons",
    val totalJetons: Long = 0,
    val ownerJetons: Long = 0,
    val shares: List<TlPayDto> = emptyList(),
    val rainJetons: Long = 0,
    val rainStartsAt: String? = null,
)
