package com.pelvalin.app.ui.room.noka

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * One walker of the Noka scene: the user [id]; its place in proportions of the scene, [width] across
 * and [height] down, animated as it walks; on the square, the zone it stands in ([hunger]); whether
 * it faces the other way ([kolFlip]); and until when, in wall-clock ms, it dances ([lastFed]) or
 * reels from a punch ([lastWalk]).
 */
class PlayerState(val id: Long, x: Float, y: Float) {
    val width = Animatable(x)
    val height = Animatable(y)
    var hunger by mutableIntStateOf(0)
    var kolFlip by mutableStateOf(false)
    var lastFed by mutableLongStateOf(0L)
    var lastWalk by mutableLongStateOf(0L)
}
