/*
 * The planet's users; a missing items field decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PlanetResponse(val items: List<PlanetUserDto> = emptyList())
