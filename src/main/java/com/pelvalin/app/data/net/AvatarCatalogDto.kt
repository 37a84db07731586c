/*
 * Serializable wrapper for AvatarItemDto entries; a missing items field decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AvatarCatalogDto(
    val items: List<AvatarItemDto> = emptyList(),
)
