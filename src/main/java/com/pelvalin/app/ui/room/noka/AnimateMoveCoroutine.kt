/*
 * Animates a player's width and height to their targets with one shared tween, so both axes move
 * in step.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Karakteri iki eksende aynı süre ve eğriyle aynı anda hareket ettirir.
 */
suspend fun animateMoveCoroutine(
    scope: CoroutineScope,
    player: PlayerState,
    targetHeight: Float,
    durationMillis: Int,
    easing: Easing,
    targetWidth: Float
) {
    // The width animation is launched in scope and not awaited, so this function returns once
    // height finishes, while width may still be running.
    scope.launch {
        player.width.animateTo(targetWidth, tween(durationMillis, easing = easing))
    }
    player.height.animateTo(targetHeight, tween(durationMillis, easing = easing))
}
