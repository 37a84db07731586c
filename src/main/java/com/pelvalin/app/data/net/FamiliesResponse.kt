/*
 * Wraps a list of families; when the items key is absent, it decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamiliesResponse(
    val items: List<FamilyDto> = emptyList(),
)
