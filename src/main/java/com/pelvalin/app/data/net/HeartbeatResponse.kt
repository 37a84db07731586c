/*
 * Serializable reply holding only an alive flag, which has no default and must be present.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class HeartbeatResponse(
    val alive: Boolean
)
