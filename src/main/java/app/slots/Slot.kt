package app.slots

import androidx.compose.runtime.MutableState

/** A tapped slot of a row of places: its [index] in the row (the celebration lambda's slot taps). */
class Slot(val index: Int)

/** The slot picker's open flag: a tap on any slot while it is open only closes it. */
object SlotPicker {
    fun isOpen(state: MutableState<Boolean>): Boolean = state.value
}
