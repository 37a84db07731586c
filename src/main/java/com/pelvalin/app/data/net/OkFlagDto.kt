/*
 * Serializable data class with a single ok flag, which decodes as false when the field is missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class OkFlagDto(
    val ok: Boolean = false,
)
