/*
 * Wraps one of two click actions in a single no-argument function. The private constructor stores
 * untyped fields and an integer kind. Each public constructor fixes the kind and field types, so
 * the unchecked casts in invoke match the kind.
 */
package app.social

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.callbacks.KeyResultCallback
import app.dealer.DiamondGiftViewModel as KeyEntryViewModel
import app.keyentry.SubmitKeyTask
import com.pelvalin.app.AppState as AppController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** İki tıklama işleminden birini çalıştırır; hangisi olduğunu [kind] seçer. */
class ActionRunner private constructor(
    private val kind: Int,
    private val target: Any,
    private val id: Long,
    private val first: MutableState<*>,
    private val extra: Any,
    private val second: MutableState<*>,
) : () -> Unit {

    /**
     * Kind 1: target is the key entry view model, first holds the typed key, extra is the
     * completion callback and second is passed on to the result callback.
     */
    constructor(
        viewModel: KeyEntryViewModel,
        id: Long,
        keyState: MutableState<String>,
        onDone: () -> Unit,
        otherState: MutableState<*>,
    ) : this(1, viewModel, id, keyState, onDone, otherState)

    /**
     * Kind 0: target is the launch scope, first is the shown flag, extra is the controller and
     * second goes to the confirmed job.
     */
    constructor(
        scope: CoroutineScope,
        shown: MutableState<Boolean>,
        controller: AppController,
        id: Long,
        state: MutableState<*>,
    ) : this(0, scope, id, shown, controller, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                (first as MutableState<Boolean>).value = false
                val controller = extra as AppController
                (target as CoroutineScope).launch { ConfirmedActionJob(id, second, controller)() }
            }
            else -> {
                val key = first.value as String
                val onResult = KeyResultCallback(extra as () -> Unit, first, second, 2)
                val viewModel = target as KeyEntryViewModel
                val state = viewModel.mutableState
                // Ignore the request while a previous one is still running.
                if (!state.value.busy) {
                    // Busy is set before launching, so a second invoke while busy is still true is
                    // dropped by the guard above. The previous error is cleared at the same time.
                    state.update { it.copy(busy = true, error = null) }
                    viewModel.viewModelScope.launch { SubmitKeyTask(viewModel, id, key, onResult)() }
                }
            }
        }
    }
}
