/*
 * Serializable event settings: duration in minutes, round length in seconds, and an optional seat
 * count defaulting to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class EventModeBody(
    val minutes: Int,
    val roundSeconds: Int,
    val seatCount: Int? = null,
)
