/*
 * Runs one bulk seat action through executeRequest and folds the outcome into the UI state: a
 * failure only sets the message from actionErrorMessage, while success replaces the seats with the
 * response's and reports the changed count.
 */
package app.room3

import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class BulkSeatsUpdater(
    private val viewModel: RoomViewModel,
    private val action: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val outcome = executeRequest(BulkSeatsCall(viewModel, action))
        val result = outcome.getOrNull()
        viewModel.uiState.update { state ->
            when (result) {
                null -> state.copy(message = viewModel.actionErrorMessage(outcome.exceptionOrNull()!!))
                else -> {
                    val skipped = result.skipped
                    // The skipped suffix appears only for mute_all and unmute_all with skipped
                    // above zero; lock actions never show it.
                    val untouched = if (skipped > 0 && (action == "mute_all" || action == "unmute_all")) {
                        " ($skipped kişiye dokunulmadı)"
                    } else ""
                    val changed = result.changed
                    // Any action other than the three named takes the unmute wording; e.g.
                    // mute_all with changed 3 and skipped 2 gives the mute text for 3, then the
                    // suffix for 2.
                    val message = when (action) {
                        "lock_all" -> if (changed > 0) "🔒 $changed boş koltuk kilitlendi" else "Kilitlenecek boş koltuk yok"
                        "unlock_all" -> if (changed > 0) "🔓 $changed koltuğun kilidi açıldı" else "Kilitli koltuk yok"
                        "mute_all" -> "${if (changed > 0) "🔇 $changed koltuk susturuldu" else "Susturulacak koltuk yok"}$untouched"
                        else -> "${if (changed > 0) "🔊 $changed koltuğun sesi açıldı" else "Susturulmuş koltuk yok"}$untouched"
                    }
                    state.copy(
                        seats = result.seats,
                        message = message,
                    )
                }
            }
        }
    }
}
