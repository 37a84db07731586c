/*
 * Paged AdminFamilyDto list: missing items decode empty, missing nextBeforeId null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminFamiliesResponse(
    val items: List<AdminFamilyDto> = emptyList(),
    val nextBeforeId: Long? = null,
)
