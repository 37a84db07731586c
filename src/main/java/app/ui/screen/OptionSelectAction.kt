package app.ui.screen

import androidx.compose.runtime.MutableIntState

/** A match chip's tap: [state] takes [value] (kind 4 the minutes, 5 the players per side). */
class OptionSelectAction(private val value: Int, private val state: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.intValue = value
    }
}
