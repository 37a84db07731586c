package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Oda kimliğiyle birlikte gelen hasat olayı; alanları [TlHasatDto] ile aynıdır.
 */
@Serializable
data class TlHasatEvent(
    val roomId: Long = 0,
    val tree: TlAgacDto = TlAgacDto(),
    val unit: String = "jetons",
    val totalJetons: Long = 0,
    val ownerJetons: Long = 0,
    val shares: List<TlPayDto> = emptyList(),
    val rainJetons: Long = 0,
    val rainStartsAt: String? = null,
)
