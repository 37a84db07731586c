/*
 * Wraps banner records; a missing items key decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminBannersResponse(val items: List<AdminBannerDto> = emptyList())
