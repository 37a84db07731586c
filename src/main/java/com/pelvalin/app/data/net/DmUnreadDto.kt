package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A missing count decodes as 0.
 */
@Serializable
data class DmUnreadDto(val count: Int = 0)
