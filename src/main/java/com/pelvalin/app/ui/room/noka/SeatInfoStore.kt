package com.pelvalin.app.ui.room.noka

import androidx.compose.runtime.MutableState

/** Stores the chosen seat info in the sheet's state; null clears the choice and closes the sheet. */
internal fun storeSeatInfo(state: MutableState<Any?>, info: Any?) {
    state.value = info
}
