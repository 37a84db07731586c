package com.pelvalin.app.ui.room.noka

import androidx.compose.ui.graphics.Color

/**
 * Centre, colour and delay in milliseconds of one firework burst.
 */
class NokaAnimationSpec(
    val centerX: Float,
    val centerY: Float,
    val renk: Color,
    val delayMs: Int,
)
