package app.common

import androidx.compose.runtime.MutableIntState

/** Stores [value] in [state]. */
fun updateIntState(state: MutableIntState, value: Int) {
    state.intValue = value
}
