package app.ui.slot

import androidx.compose.ui.geometry.Offset

/** Where each slot stands, in pixels, by index. */
class SlotPositions(private val slots: List<Offset>) {
    fun slotAt(index: Int): Offset? = slots.getOrNull(index)
    fun x(index: Int): Float = slots[index].x
    fun y(index: Int): Float = slots[index].y
}
