package app.room3

import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [kind] ile seçilen üç geri çağrı; hepsi önce [loading] durumunu sıfırlar.
 * 0: mod farklıysa değişimi başlatır, aynıysa yalnızca değeri uygular.
 * 1: seçim isteğini çalıştırır.
 * Diğer: adı verilen hedefi seçer.
 */
class RoomStateUpdater(
    private val viewModel: RoomViewModel,
    private val loading: MutableState<Any?>,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val modeId = first as Int
                val value = second as Int
                val option = third as Int
                loading.value = false
                val state = viewModel.uiState
                // While modeLocked is set, this callback only clears loading.
                if (!state.value.modeLocked) {
                    val active = state.value.activeModeId()
                    // A change starts when no mode is active, another mode is active, or the
                    // option differs. Example: active 2, modeId 2 and the same option only apply
                    // the value.
                    if (active == null || active != modeId || option != viewModel.modeOption(modeId)) {
                        // modeBusy is set before ChangeModeJob is launched, so the state shows
                        // the pending change first.
                        state.update { it.copy(modeBusy = true) }
                        viewModel.viewModelScope.launch(block = ChangeModeJob(viewModel, value, modeId, option))
                    } else {
                        viewModel.applyModeValue(value)
                    }
                }
            }
            1 -> {
                val firstValue = first as Int
                val secondValue = second as Int
                val thirdValue = third as Int
                loading.value = false
                viewModel.startStream(SelectionRequestJob(viewModel, firstValue, secondValue, thirdValue))
            }
            else -> {
                // Here first must be a Long, unlike the other kinds. Any other type throws
                // ClassCastException.
                val id = first as Long
                val name = second as String
                val extra = third as Int?
                loading.value = null
                viewModel.selectTarget(id, name, extra)
            }
        }
    }
}

/**
 * Puts the room in PK at team size [modeId] with [option] seats outside (StartPkModeJob, after stopMode), keeps that
 * option as the mode's, reads the room back and starts a match of [seconds] (RoomStateUpdater kind 0).
 */
internal class ChangeModeJob(
    private val viewModel: RoomViewModel, private val seconds: Int, private val modeId: Int, private val option: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiErrors.executeRequest(StartPkModeJob(viewModel, modeId, option))
            .onSuccess { viewModel.modeOptions[modeId] = option }
            .onFailure { e -> viewModel.uiState.update { it.copy(message = viewModel.actionErrorMessage(e)) } }
        viewModel.loadRoomDetail()
        viewModel.uiState.update { it.copy(modeBusy = false) }
        viewModel.applyModeValue(seconds)
    }
}

/** Starts an event of [minutes] in rounds of [roundSeconds] on [seatCount] seats (RoomStateUpdater kind 1: StartEventModeCoroutine). */
internal class SelectionRequestJob(
    private val viewModel: RoomViewModel, private val minutes: Int, private val roundSeconds: Int, private val seatCount: Int,
) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = (StartEventModeCoroutine(viewModel, minutes, roundSeconds, seatCount, null) as suspend () -> Any?)()
}
