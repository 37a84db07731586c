/*
 * Acts as a two-argument function whose branch is picked by opcode, with owner holding whatever
 * that branch casts it to. Opcode 0 flags the owning view model's user busy and launches a
 * proposal, 5 turns owner's producer into a saveable list, 7 consumes a pointer change and passes
 * its position on, and any other opcode compares the first elements of two pairs.
 */
package app.social

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.lifecycle.viewModelScope
import app.image.painter.LoginCallback
import kotlinx.coroutines.launch

class DispatchFunction constructor(
    val opcode: Int,
    val owner: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Always uses opcode 5, so owner is the producer that the list-saver branch calls.
     */
    constructor(producer: (Any?, Any?) -> Any?) : this(5, producer)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (opcode) {
            0  -> {
                val message = first as String
                val key = second as String
                val firstCallback = LoginCallback(12)
                val secondCallback = LoginCallback(13)
                val viewModel = owner as UserViewModel
                val state = viewModel.userState
                val user = (state.value as UserState).user
                // With no user loaded, nothing is flagged or launched, and Unit is still returned.
                if (user != null) {
                    // Retries until compare-and-set succeeds, so an update made between the read
                    // and the write isn't overwritten and only busy changes.
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(value, (value as UserState).copy(busy = true))) break
                    }
                    viewModel.viewModelScope.launch {
                        ProposeCpHandler(viewModel, firstCallback, secondCallback, user, message, key).propose()
                    }
                }
                return Unit
            }
            // rememberSaveable's list saver: owner's list, each item one the scope can save; an empty list saves nothing.
            5  -> {
                val scope = first as SaverScope
                val list = (owner as (Any?, Any?) -> Any?).invoke(scope, second) as List<*>
                list.forEachIndexed { index, item -> require(item == null || scope.canBeSaved(item)) { "item at index $index can't be saved: $item" } }
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            // Opcodes 1 to 4, 6 and 8 were library lambdas R8 merged in (DispatchFunctionRuntime.kt).
            7  -> {
                val change = first as PointerInputChange
                val position = second as Offset
                change.consume()
                (owner as (Any?) -> Unit).invoke(position)
                return Unit
            }
            else -> {
                val pair  = first as Pair<*, *>
                val otherPair = second as Pair<*, *>
                val firstValue = pair.first
                val secondValue = otherPair.first
                // Only the first components count: (3, "a") against (5, "b") yields owner's result
                // for 3 versus 5, and the seconds are ignored.
                val compare = (owner as Comparator<Any?>).compare(firstValue, secondValue)
                return compare
            }
        }
    }

}
