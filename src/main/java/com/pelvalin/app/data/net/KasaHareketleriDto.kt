/*
 * Serializable balance and KasaHareketDto list; absent fields decode as zero and empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class KasaHareketleriDto(
    val balance: Long = 0,
    val items: List<KasaHareketDto> = emptyList()
)
