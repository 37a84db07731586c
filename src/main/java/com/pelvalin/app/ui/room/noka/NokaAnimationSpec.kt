package com.pelvalin.app.ui.room.noka

/**
 * Start position, delay in milliseconds and count for one animation.
 */
class NokaAnimationSpec(
    val startX: Float,
    val startY: Float,
    val delayMs: Long,
    val count: Int,
)
