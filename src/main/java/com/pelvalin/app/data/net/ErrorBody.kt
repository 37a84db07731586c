package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b_2

/**
 * An error body without a code decodes with code UNKNOWN; absent details stay null.
 */
@Serializable
data class ErrorBody(
    val code: String = "UNKNOWN",
    val message: String = "",
    val requestId: String? = null,
    val details: b_2? = null
)
