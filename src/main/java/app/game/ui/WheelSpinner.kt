/*
 * Spins the wheel so the winner's slice center stops at zero degrees, with each slice sized in
 * proportion to its prize's weight.
 */
package app.game.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import com.pelvalin.app.data.net.PrizeDto

private suspend fun spinWheel(winnerId: String?, prizes: List<PrizeDto>, rotation: Animatable<Float, *>, totalWeight: Int) {
    if (winnerId == null) return
    var startDeg = 0f
    var centerDeg = 0f
    prizes.forEach { prize ->
        val spin = 360f * prize.weight / totalWeight.toFloat()
        if (prize.id == winnerId) centerDeg = startDeg + spin / 2f
        startDeg += spin
    }
    val normalized = 360f - centerDeg
    // Truncating current to whole turns keeps the winner's angle exact, e.g. 725° becomes 720°.
    val current = rotation.value
    // Stop on the winner's slice center after six extra full turns.
    rotation.animateTo(
        targetValue = normalized + (current - current % 360f + 6f * 360f),
        animationSpec = tween<Float>(durationMillis = 3200, easing = FastOutSlowInEasing),
    )
}
