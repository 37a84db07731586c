/*
 * Runs the create-family call and folds its result into the view model's UI state. It then resyncs
 * room state and reports success or a funds shortage through callbacks.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal class CreateFamilyFlow(
    private val repository: LiveViewModel,
    private val onCreated: (Long) -> Unit,
    private val onInsufficientFunds: () -> Unit,
    private val name: String,
    private val type: String,
    private val description: String,
    private val privacy: String
) {

    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { CreateFamilyCall(repository, name, type, description, privacy)() }
        val created = result.getOrNull()
        // The message stays null on success and on INSUFFICIENT_FUNDS, which the callback handles
        // instead; any other failure shows the ApiErrors user message.
        repository.uiStateFlow.update { current -> current.copy(creating = false,
            message = if (created != null) null else if (result.exceptionOrNull()?.let { ApiErrors.errorCode(it) } != "INSUFFICIENT_FUNDS") result.exceptionOrNull()?.let { ApiErrors.userMessage(it) } else null) }
        // This runs on every outcome, before either callback.
        repository.repository.syncRoomState()
        if (created != null) onCreated.invoke(created.id)
        else if (result.exceptionOrNull()?.let { ApiErrors.errorCode(it) } == "INSUFFICIENT_FUNDS") onInsufficientFunds()
    }
}
