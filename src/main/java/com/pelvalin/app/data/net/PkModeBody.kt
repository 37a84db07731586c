package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Starts PK mode with the chosen type; pkValue is left null when the type takes no option.
 */
@Serializable
data class PkModeBody(val pkType: Int, val pkValue: Int? = null)
