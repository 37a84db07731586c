package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A missing ok field decodes as true.
 */
@Serializable
data class NokaHediyeDto(val ok: Boolean = true)
