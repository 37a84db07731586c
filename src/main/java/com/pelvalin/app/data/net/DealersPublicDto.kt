/*
 * Serializable wrapper for public dealers; absent items decode as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DealersPublicDto(
    val items: List<DealerPublicDto> = emptyList(),
)
