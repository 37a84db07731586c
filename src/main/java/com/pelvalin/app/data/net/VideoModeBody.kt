/*
 * Serializable body holding only the seat count, which has no default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class VideoModeBody(
    val seatCount: Int
)
