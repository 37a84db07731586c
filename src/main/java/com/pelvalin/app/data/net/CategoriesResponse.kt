/*
 * Serializable category list; a missing items field decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CategoriesResponse(
    val items: List<CategoryDto> = emptyList(),
)
