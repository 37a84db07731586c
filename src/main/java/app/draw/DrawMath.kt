package app.draw

object DrawMath {
    /** The width of [step] (0..3) of a four-frame sequence growing from [from] to [to] times [size]. */
    fun scaledWidth(step: Int, from: Float, to: Float, size: Float): Float = (from + (to - from) * step / 3f) * size
}
