package app.callbacks

import androidx.compose.runtime.MutableState
import java.util.UUID

/**
 * What ActionRunner kind 1 runs once its request went through (the callers pass kind 2): the used
 * [keyState] gets a fresh key so the next request is a new one, [inputState] is emptied, then
 * [onDone] runs.
 */
class KeyResultCallback(
    private val onDone: () -> Unit,
    private val keyState: MutableState<*>,
    private val inputState: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (keyState as MutableState<String>).value = UUID.randomUUID().toString()
        (inputState as MutableState<String>).value = ""
        onDone()
    }
}
