package drawing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * The draw step of the overlay effect modifier (app.login.KycComposables kind 3, its kind 4): the node's content,
 * then its [shape] lit white, fading out as [progress] runs to 1.
 */
class DrawLambdas(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val kind: Int,
    private val shape: Shape,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        val alpha = (1f - progress.value) * 0.35f
        if (alpha > 0f) drawOutline(shape.createOutline(size, layoutDirection, this), Color.White.copy(alpha = alpha))
    }
}
