/*
 * Serializable pair of a text and its source, where the source may be omitted when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CeviriDto(
    val text: String,
    val source: String = "",
)
