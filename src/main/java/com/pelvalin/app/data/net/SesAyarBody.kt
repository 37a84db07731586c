package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Any field may be left out, and only the ones given change: the voice provider, its rooms and aec,
 * or the voice rooms' title ([baslik]), entry videos and welcome message ([karsilamaMesaji]).
 */
@Serializable
data class SesAyarBody(
    val provider: String? = null,
    val rooms: List<Long> = emptyList(),
    val aec: String? = null,
    val baslik: String? = null,
    val entryVideolar: List<String>? = null,
    val karsilamaMesaji: String? = null,
)
