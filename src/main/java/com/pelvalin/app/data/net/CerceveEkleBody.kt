package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Çerçeve ekleme isteğinin gövdesi. Dört alanın hepsi zorunludur.
 */
@Serializable
data class CerceveEkleBody(
    val name: String,
    val assetUrl: String,
    val priceDiamond: Long,
    val days: Int,
)
