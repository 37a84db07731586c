/*
 * Wraps incoming gold transfers; a missing items field decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GoldIncomingListDto(val items: List<GoldIncomingDto> = emptyList())
