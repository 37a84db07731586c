/*
 * Serializable result with a single flag, which decodes as false when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MomentRaceBanResult(
    val removed: Boolean = false,
)
