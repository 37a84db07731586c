/*
 * Sends the bot room's current onizleme plan with the four given numbers. It does nothing without
 * a plan or while gonderiyor is set; otherwise it marks gonderiyor and calls botDispatchAction in
 * the view model's scope.
 */
package app.admin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BotRoomPreviewAction(
    private val receiver: BotRoomViewModel
) : (Int, Int?, Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int?, p3: Int, p4: Int) {
        val plan = receiver.uiStateFlow.value.onizleme ?: return
        if (receiver.uiStateFlow.value.gonderiyor) return
        receiver.uiState.update { it.copy(gonderiyor = true) }
        receiver.viewModelScope.launch {
            botDispatchAction(receiver, plan, p1, p2, p3, p4)
        }
    }
}
