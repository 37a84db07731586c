/*
 * Serializable wrapper around one optional GununDurumuItem, which is null when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GununDurumuDto(
    val item: GununDurumuItem? = null,
)
