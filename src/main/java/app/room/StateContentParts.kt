package app.room

import androidx.compose.runtime.MutableState

/*
 * What StateContent's bodies call in this package, written from it: each click lambda holds only the dialog's
 * state, so it closes what that state shows; a radio row's click picks its key.
 */

/** StateContent kind 0's button label. */
object RoomSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
}

/** A dismiss button's click (StateContent kinds 0, 2, 4): the dialog [state] shows closes. */
class RoomStateLambda(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/** A radio row's or radio's click (StateContent kinds 5 and 23): [key] becomes the [state]'s choice. */
class SelectKeyLambda(private val key: String, private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = key
    }
}
