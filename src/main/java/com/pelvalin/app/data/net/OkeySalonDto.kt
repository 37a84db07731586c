/*
 * Salon payload with a table list and online count, both defaulting when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OkeySalonDto(
    val items: List<OkeySalonTable> = emptyList(),
    val online: Int = 0,
)
