package app.layout

object LayoutMath {
    /** [start] moved up by [weight] of [amount] as [progress] runs from 0 to 1. */
    fun shift(amount: Float, weight: Float, progress: Float, start: Float): Float = start - amount * weight * progress
}
