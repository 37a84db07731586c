/*
 * Serializable position event; userId, x and y are required, while roomId defaults to 0.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class NokaMovedEvent(
    val roomId: Long = 0,
    val userId: Long,
    val x: Float,
    val y: Float
)
