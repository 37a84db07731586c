package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Merkez özeti: sıra tablosu, ağaç, görevler, odalar, meyve hasadı ve
 * yağmur çağrısı.
 */
@Serializable
data class TlMerkezDto(
    val ranking: List<TlSiraDto> = emptyList(),
    val enabled: Boolean = true,
    val drops: Int = 0,
    val tree: TlMerkezAgacDto = TlMerkezAgacDto(),
    val tasks: List<TlGorevDto> = emptyList(),
    val rooms: List<TlMerkezOdaDto> = emptyList(),
    val harvestJetons: Long = 0,
    val harvestUnit: String = "jetons",
    val rainJetons: Long = 0,
    val waterCost: Int = 10,
)
