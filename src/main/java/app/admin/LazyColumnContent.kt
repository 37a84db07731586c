package app.admin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

/**
 * The start of the room screen's drag (room3's PointerGestureHandler): the distance so far goes
 * back to 0, [start] keeps where the drag began, and in the vertical mode ([vertical]) an upward
 * drag may open its panel only when it began in the lower half of [scope] ([fromBelow]).
 */
class LazyColumnContent(
    private val distance: Ref.FloatRef,
    private val fromBelow: Ref.BooleanRef,
    private val scope: PointerInputScope,
    private val vertical: Boolean,
    private val start: MutableState<Any?>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        distance.element = 0f
        fromBelow.element = vertical && offset.y > scope.size.height / 2f
        start.value = offset
    }
}
