package app.room3

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.PkBattleDto
import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Cancels an outgoing PK invite and reports the outcome in the UI state. */
fun RoomViewModel.cancelPkInvite(battle: PkBattleDto) {
    viewModelScope.launch {
        // Success and failure both end up in the error field, so either one reaches the user the
        // same way.
        val result = executeRequest { appContainer.api.cancelPk(battle.id) }
        uiState.update {
            it.copy(
                error = result.fold({ "PK daveti iptal edildi" }, { throwable -> throwable.userMessage() }),
                // A withdrawn invite no longer shows as pending.
                pkPending = if (result.isSuccess) null else it.pkPending,
            )
        }
    }
}
