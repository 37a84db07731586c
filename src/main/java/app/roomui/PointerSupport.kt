package app.roomui

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/** A sideways drag step. Kind 1 (room3's PointerGestureHandler2): the step is consumed and added to [total]. */
class PointerSupport(private val total: Ref.FloatRef, private val kind: Int) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, amount: Float) {
        when (kind) {
            1 -> {
                change.consume()
                total.element += amount
            }
        }
    }
}
