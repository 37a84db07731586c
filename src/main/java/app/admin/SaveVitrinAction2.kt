/*
 * Saves the showcase room for vitrinId and reports back through two state holders. A non-null
 * returned dto replaces dtoState and sets a saved message. A null dto on success leaves both
 * holders unchanged, and a failure writes ApiErrors' user message.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.VitrinDto

class SaveVitrinAction2(
    private val viewModel: AppState,
    private val vitrinId: String,
    private val dtoState: MutableState<VitrinDto?>,
    private val messageState: MutableState<String?>,
) {
    suspend operator fun invoke() {
        ApiErrors.executeRequest { ShowcaseRoomSetter(viewModel, vitrinId) }
            .onSuccess { dto ->
                if (dto != null) {
                    dtoState.value = dto
                    messageState.value = "Kaydedildi. Canlı sayfasını yeniden açanlar yeni görünümü görür."
                }
            }
            .onFailure { messageState.value = ApiErrors.userMessage(it) }
    }
}
