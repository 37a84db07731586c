package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/** Ortak istek + hata yazma.
 *
 * `block` yürütülür ve sonucun hatası (yoksa null) duruma yazılır. İstek
 * başarılıysa oda ayrıntısı yeniden yüklenir ve sayaç yeniden başlatılır;
 * başarısızsa yalnızca hata mesajı kalır.
 */
class StateUpdater(
    private val viewModel: RoomViewModel,
    private val block: suspend () -> Any?,
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest { block() }
        // The error is overwritten on every run, so a success clears any earlier message.
        viewModel.uiState.update { state ->
            state.copy(error = result.exceptionOrNull()?.let { RoomViewModel.errorMessage(it) })
        }
        // The detail reload and ticker restart happen only after a successful request.
        if (result.isFailure) return
        viewModel.loadRoomDetail()
        viewModel.restartTicker()
    }
}
