/*
 * Reports the moment id, restarts progress from 0 and fills it linearly over 5,000 ms.
 */
package app.family

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import com.pelvalin.app.data.net.MomentDto

class MomentAnimationLambda(
    val onProgress: (Long) -> Unit,
    val moment: MomentDto,
    val progress: Animatable<Float, AnimationVector1D>,
    val onDone: () -> Unit
) {
    suspend fun run() {
        onProgress(moment.id)
        progress.snapTo(0f)
        // onDone runs only after this animation completes. If the coroutine is cancelled,
        // animateTo throws and onDone is skipped.
        progress.animateTo(1f, tween(5_000, easing = LinearEasing))
        onDone()
    }
}
