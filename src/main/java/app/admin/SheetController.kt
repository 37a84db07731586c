package app.admin

import androidx.compose.runtime.mutableStateOf

/** A sheet's open flag, which ActionDispatcher kind 7 closes together with its dialog's flag. */
class SheetController {
    val open = mutableStateOf(false)

    fun setOpen(value: Boolean) {
        open.value = value
    }
}
