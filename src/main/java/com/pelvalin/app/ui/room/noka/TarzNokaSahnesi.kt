package com.pelvalin.app.ui.room.noka

import androidx.compose.runtime.IntState

/**
 * The walker's x as the room's socket carries it: on the square ([onSquare]) the zone index
 * ([zone]) plus the place across that zone, the inverse of [townPointAt] (zone 2 at 0.7 gives
 * 2.7); elsewhere [x] itself.
 */
fun toWireX(onSquare: Boolean, zone: IntState, x: Float): Float = if (onSquare) zone.intValue + x else x
