package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Çerçeve listesi zarfı: `{"items": [...]}`. Alan yoksa liste boş kabul edilir.
 */
@Serializable
        data class CerceveListeDto(val items: List<CerceveYonetimDto> = emptyList())
