/*
 * Partial update body; each setting is nullable and defaults to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomRaceUpdateBody(
    val enabled: Boolean? = null,
    val poolBp: Int? = null,
    val windowHours: Int? = null,
)
