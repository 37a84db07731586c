package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * İşleme sonucu: ağaç, damla sayısı ve `top` listesi.
 */
@Serializable
data class TlIslemDto(
    val tree: TlAgacDto = TlAgacDto(),
    val drops: Int = 0,
    val top: List<TlSulayanDto> = emptyList(),
)
