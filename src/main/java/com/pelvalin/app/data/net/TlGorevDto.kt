/*
 * Holds a code with earned and max counts, all optional when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TlGorevDto(
    val code: String = "",
    val earned: Int = 0,
    val max: Int = 0,
)
