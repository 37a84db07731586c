package app.notifications

import app.notifications.q_2
import s0.P_2
import s0.o
import s0.s_2

/**
 * A style that wraps a brush and an alpha value that applies to the brush.
 */
class BrushStyle(
    /**
     * The brush that backs this style.
     */
    val brush: P_2,

    private val alpha: Float,
) : q_2 {
    override fun a(): Float = alpha

    /**
     * Does not depend on brush or alpha.
     */
    override fun b(): Long = s_2.h

    override fun c(): o = brush

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        if (brush != other.brush) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String =
        "BrushStyle(value=$brush, alpha=$alpha)"
}
