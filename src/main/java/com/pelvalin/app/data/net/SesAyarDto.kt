package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to "agora", no rooms, not ready, aec "yazilim", and no title, entry
 * videos or welcome message.
 */
@Serializable
data class SesAyarDto(
    val provider: String = "agora",
    val rooms: List<Long> = emptyList(),
    val ready: Boolean = false,
    val aec: String = "yazilim",
    val baslik: String = "",
    val entryVideolar: List<String> = emptyList(),
    val karsilamaMesaji: String = "",
)
