/*
 * Serializable wrapper for a list of banners; a missing items key decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BannersResponse(
    val items: List<BannerDto> = emptyList()
)
