package app.family

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * A drag step added to [total]. Kind 0 (PointerHandler's story viewer): the step downwards, so an upward drag takes
 * back. Kind 2 (room3's PointerGestureHandler): the step's longer axis, so
 * one total serves a sideways and an up-or-down drag; the change is consumed.
 */
class FloatAccumulator(private val total: Ref.FloatRef, private val kind: Int) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, amount: Offset) {
        when (kind) {
            0 -> total.element += amount.y
            2 -> {
                change.consume()
                total.element += if (abs(amount.x) >= abs(amount.y)) amount.x else amount.y
            }
        }
    }
}
