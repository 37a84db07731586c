package app.family

import kotlin.jvm.internal.Ref

/**
 * A drag's end (PointerHandler kind 0, the story viewer): past [CLOSE_DISTANCE] pixels downwards in [total]
 * ([FloatAccumulator] kind 0) it runs [action], which closes the viewer; the total starts again at zero.
 */
class ActionDispatcher(private val total: Ref.FloatRef, private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (total.element > CLOSE_DISTANCE) action()
        total.element = 0f
    }

    private companion object {
        const val CLOSE_DISTANCE = 200f
    }
}
