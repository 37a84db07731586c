package app.util

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/** A drag's start. Kind 27 (room3's PointerGestureHandler2): the drag's distance [total] goes back to 0. */
class Function1Lambda(private val kind: Int, private val total: Ref.FloatRef) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        when (kind) {
            27 -> total.element = 0f
        }
    }
}
