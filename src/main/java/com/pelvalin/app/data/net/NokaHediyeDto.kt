package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A missing ok field decodes as true. [days]: the days the gifted product is the user's for.
 */
@Serializable
data class NokaHediyeDto(val ok: Boolean = true, val days: Int = 0)
