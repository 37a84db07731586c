/*
 * Sends the invisibility choice to the API and reports the outcome as a message in the profile
 * view model's state.
 */
package app.earn

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.InvisibleBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SetInvisibleHandler(
    private val viewModel: ProfileViewModel,
    private val invisible: Boolean
) {

    suspend fun run(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest { viewModel.appState.api.setInvisible(InvisibleBody(invisible)) }
        if (result.isSuccess) {
            // Room state is resynced only after the request succeeds, and before the confirmation
            // message is written.
            viewModel.appState.syncRoomState()
            viewModel.stateFlow.update {
                it.copy(
                    message =
                    if (invisible) {
                        "Artık görünmezsin · odalarda listede ve sayıda çıkmazsın; sohbet ve mikrofon kapalı"
                    } else {
                        "Yeniden görünürsün"
                    }
                )
            }
        } else {
            // A failure replaces the message with the ApiErrors.userMessage text; when no
            // exception is present, the message becomes null.
            viewModel.stateFlow.update { it.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage)) }
        }
    }
}
