package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Oyuncunun karakteri. */
@Serializable
data class NokaOyuncuKarakterDto(
    val code: String,
    val standingUrl: String? = null,
    val sittingUrl: String? = null,
)
