package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * provider has no default and must always be given; rooms and aec may be left out.
 */
@Serializable
data class SesAyarBody(
    val provider: String,
    val rooms: List<Long> = emptyList(),
    val aec: String? = null,
)
