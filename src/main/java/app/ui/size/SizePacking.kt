package app.ui.size

/** Two ints in one long, the first in the high 32 bits and the second in the low 32 (DispatchTask kind 25). */
object SizePacking {
    fun pack(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)
}
