/*
 * Acts as a one-argument lambda with two modes set by its constructor. Given a room state, it
 * fills a lazy row with one seat item per seat. Given banner and PK animation states, it sets a
 * graphics layer's pivot, rotation and alpha. Each instance must be handed only the scope its mode
 * expects.
 */
package app.room3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import com.pelvalin.app.data.net.SeatDto
import app.arena.BannerAnimationState
import app.arena.PkAnimationState

class ChatRowRenderer private constructor(
    private val variant: Int,
    private val model: Any,
    private val scale: Float,
    private val payload: Any,
) : Function1<Any?, Unit> {
    constructor(state: RoomUiState, scale: Float, onAction: (SeatDto) -> Unit) : this(0, state, scale, onAction) {}

    constructor(model: BannerAnimationState, payload: PkAnimationState, scale: Float) : this(1, model, scale, payload) {}

    override fun invoke(p1: Any?) {
        when (variant) {
            // The cast fails if a mode-0 instance gets anything but a LazyListScope.
            0 -> invoke1(p1 as LazyListScope)
            else -> invoke1(p1 as GraphicsLayerScope)
        }
    }

    private fun invoke1(`$this$LazyRow`: LazyListScope) {
        // One item per seat, with no keys, so items follow list position.
        `$this$LazyRow`.items(
            count = (model as RoomUiState).seats.size,
            key = null,
            itemContent = app.login.composableAs(composableLambdaInstance(
                -267180325, true, SeatItemRenderer(model, scale, payload as Function1<SeatDto, Unit>)))
        )
    }

    private fun invoke1(`$this$graphicsLayer`: GraphicsLayerScope) {
        // t is held to 0..1 before it scales distance and offset.
        val t = (model as BannerAnimationState).rotationAnim.floatValue.coerceIn(0.0f, 1.0f)
        val layer = `$this$graphicsLayer` as GraphicsLayerScope
        layer.transformOrigin = (TransformOrigin(0.5f, 1.0f))
        // R8's setters r and f are rotationZ and alpha, as wherever the layer scope takes them (f a 0–1 state in BackdropLambda,
        // GraphicsLayerAnimator, ScaleOffsetLambda; r a turn times a state).
        layer.rotationZ = (
            model.scaleAnim.floatValue.coerceIn(-6.0f, 6.0f) * `$this$graphicsLayer`.density +
                (payload as PkAnimationState).distance * t * 0.35f
        )
        // For example, offset 50 clamps to 35; with t 0.5 and scale 1, the result is (35 − 35) × 1
        // = 0.
        layer.alpha = ((model.offsetAnim.floatValue.coerceIn(-35.0f, 35.0f) - t * 70.0f) * scale)
    }
}
