package app.feed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * What PointerHandler's gestures do to the sphere's turn ([turn], in radians, as VisibilityCheck adds it to a user's angle), written from its two callers: a
 * sideways drag (PointerHandler builds it as (scope, turn)) turns it by the share of the width dragged, a tap (built as
 * (turn, scope)) turns the tapped side to the front.
 */
class DragChangeHandler(
    private val turn: MutableFloatState,
    private val scope: PointerInputScope,
) : (Offset) -> Unit, (PointerInputChange, Float) -> Unit {
    constructor(scope: PointerInputScope, turn: MutableFloatState) : this(turn, scope)

    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        turn.floatValue += dragAmount / scope.size.width.coerceAtLeast(1) * 2f * kotlin.math.PI.toFloat()
    }

    override fun invoke(position: Offset) {
        turn.floatValue += (position.x / scope.size.width.coerceAtLeast(1) - 0.5f) * kotlin.math.PI.toFloat()
    }
}
