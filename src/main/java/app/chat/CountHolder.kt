package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Counts handed between the chat's effects (ApplyCountCoroutine, ApplyCountCoroutine2, ReadCountCoroutine): a count
 * waiting to be applied to a state, one slot each, and the last count read from one.
 */
object CountHolder {
    @JvmField val firstPendingCount: MutableState<Int?> = mutableStateOf(null)
    @JvmField val secondPendingCount: MutableState<Int?> = mutableStateOf(null)
    @JvmField var lastCount: Int? = null
}
