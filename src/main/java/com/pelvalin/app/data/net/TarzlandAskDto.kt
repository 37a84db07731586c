package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A missing asked field decodes as true.
 */
@Serializable
data class TarzlandAskDto(val asked: Boolean = true)
