/*
 * Serializable round result holding eliminated ids and a finished flag, both defaulting when
 * absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomEventRoundEvent(
    val eliminated: List<Long> = emptyList(),
    val finished: Boolean = false,
)
