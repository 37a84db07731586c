/*
 * The pouch rains; a missing items field decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PouchRainsResponse(val items: List<PouchRainDto> = emptyList())
