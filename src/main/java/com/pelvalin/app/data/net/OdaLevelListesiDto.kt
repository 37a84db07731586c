package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Oda Level listesi yaniti. Alan gelmezse bos liste kullanilir.
 */
@Serializable
data class OdaLevelListesiDto(
    val items: List<OdaLevelSatiri> = emptyList()
)
