package app.admin

import com.pelvalin.app.data.net.AdminBotsView
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.BotDispatchDto
import kotlinx.coroutines.flow.update

/** Odadaki bot gönderimini bitirir; güncel gönderim listesini ve mesajı ekran durumuna yazar. */
internal class BotDispatchLoad(
    private val holder: BotRoomViewModel,
    private val roomId: Long,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { CancelBotDispatchAction(holder, roomId)() }
        val response = result.getOrNull()
        holder.uiState.update {
            // A failure keeps the current view and shows the error; success replaces only the
            // dispatch list.
            it.copy(
                view = if (response != null) {
                    // With no loaded view this stays null; dispatches alone never build one.
                    it.view?.let { current -> current.withDispatches(response.dispatches) }
                } else {
                    it.view
                },
                message = if (response != null) {
                    "Gönderim bitirildi; botlar 1 dakika içinde odadan çıkar."
                } else {
                    result.exceptionOrNull()?.let { error -> BotRoomViewModel.mapError(holder, error) }
                },
                gonderiyor = false,
            )
        }
    }
}

/** The bots view with the room dispatches the server answered in place of the shown ones. */
private fun AdminBotsView.withDispatches(dispatches: List<BotDispatchDto>) = copy(dispatches = dispatches)
