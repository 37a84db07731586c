package app.common

import androidx.compose.runtime.MutableIntState

/** Stores [value] in [state]. */
fun updateIntState(state: MutableIntState, value: Int) {
    state.intValue = value
}

/** The drag offset [this] holds (GestureStateUpdater kind 1 adds the drag to it). */
fun androidx.compose.runtime.MutableState<Any>.extractAmount(): androidx.compose.ui.geometry.Offset =
    value as androidx.compose.ui.geometry.Offset
