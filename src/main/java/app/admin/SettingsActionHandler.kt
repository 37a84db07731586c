/*
 * Turns admin settings clicks into API saves: each handler is a function object that updates
 * Compose state and launches a job in the given scope. The toggle, earnings and tier handlers set
 * a busy flag before they launch. They ignore calls while that flag is set, and they pass the flag
 * to the job to clear. The jobs run their requests through ApiErrors.executeRequest and put a
 * success text or an ApiErrors.userMessage into the result states.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningSettingsDto
import app.chat.sendMessageRequest
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.InvisibleBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import messenger.NewValueSaveJob

internal class ToggleSaveHandler(
    private val busyState: MutableState<Boolean>,
    private val resultState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val session: AppState,
    private val scope: CoroutineScope,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // A tap while the save is still running is ignored; the flag is set before launch, so it
        // blocks even a repeat that arrives before the job starts.
        if (!busyState.value) {
            busyState.value = true
            scope.launch { ToggleSaveJob(session, enabled, resultState, errorState, busyState).run() }
        }
    }
}

internal class SettingsActionHandler(
    private val scope: CoroutineScope,
    private val settingsState: MutableState<EarningSettingsDto?>,
    private val savingState: MutableState<Boolean>,
    private val session: AppState,
    private val messageState: MutableState<String?>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val value = settingsState.value
        // Does nothing until settings have loaded; the snapshot read here is what gets saved, even
        // if settingsState changes before the job runs.
        if (value != null) {
            if (!savingState.value) {
                savingState.value = true
                // it becomes the audioSaver value of the copy that IdleSeatsLoader saves.
                scope.launch { IdleSeatsLoader(session, value, it, settingsState, messageState, savingState).run() }
            }
        }
    }
}

internal class EarningsSendMessageHandler(
    private val textState: MutableState<String>,
    private val dialogState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val session: AppState,
    private val resultState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The text is stored first because sendMessageAndUpdate reads textState.value when the
        // request runs, rather than taking this argument.
        textState.value = it
        dialogState.value = false
        sendMessageAndUpdate(scope, session, resultState, textState)
    }
}

internal class TierSaveTogglesHandler(
    private val confirmState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val session: AppState,
    private val resultState: MutableState<String?>,
) : (Boolean) -> Unit {
    override fun invoke(closing: Boolean) {
        // true only raises the confirmation; false launches ReviewDm with false at once, guarded
        // by loadingState.
        if (closing) confirmState.value = true
        else if (!loadingState.value) {
            loadingState.value = true
            scope.launch { ReviewDm(session, false, resultState, loadingState).run() }
        }
    }
}

internal class NewValueSubmitHandler(
    private val editingState: MutableState<Boolean>,
    private val resultState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val session: AppState,
    private val scope: CoroutineScope,
) : (String) -> Unit {
    override fun invoke(yeni: String) {
        // There is no busy flag here: every submit launches its own NewValueSaveJob.
        editingState.value = false
        scope.launch { NewValueSaveJob(session, yeni, resultState, errorState).run() }
    }
}

/**
 * Saves the account's invisible switch ([ToggleSaveHandler]): [resultState] tells the new state,
 * [errorState] the failure; [busyState] is cleared either way.
 */
internal class ToggleSaveJob(
    private val session: AppState,
    private val enabled: Boolean,
    private val resultState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest { session.api.setInvisible(InvisibleBody(enabled)) }
        // The message follows the invisible flag the server returned, not enabled: asking for true
        // but getting false shows "Görünmez mod kapalı". Any earlier error is cleared.
        result.onSuccess { resultState.value = if (it.invisible) "Görünmez mod açık" else "Görünmez mod kapalı"; errorState.value = null }
        result.exceptionOrNull()?.let { errorState.value = ApiErrors.userMessage(it) }
        busyState.value = false
    }
}

/**
 * Saves the earning settings [value] with the voice saver (the idle seats' silent connection) set to
 * [enabled] ([SettingsActionHandler]), through [LoadAndSaveEarningSettings]: the saved settings into
 * [settingsState], its note or error into [messageState]; [savingState] is cleared either way.
 */
internal class IdleSeatsLoader(
    private val session: AppState,
    private val value: EarningSettingsDto,
    private val enabled: Boolean,
    private val settingsState: MutableState<EarningSettingsDto?>,
    private val messageState: MutableState<String?>,
    private val savingState: MutableState<Boolean>,
) {
    suspend fun run() = coroutineScope {
        // messageState fills both message slots, so the note and the error overwrite each other;
        // the builder is invoked with this scope, so anything it launches there finishes before
        // run returns.
        LoadAndSaveEarningSettings(session, value.copy(audioSaver = enabled), settingsState, messageState, messageState, savingState)(this)
    }
}

/** Saves the messenger text [textState] holds ([EarningsSendMessageHandler]), its outcome into [resultState]. */
internal fun sendMessageAndUpdate(scope: CoroutineScope, session: AppState, resultState: MutableState<String?>, textState: MutableState<String>) {
    scope.launch {
        val result = ApiErrors.executeRequest { sendMessageRequest(session, textState.value) }
        // A failure shows its user message; success shows "Kaydedildi".
        resultState.value = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) } ?: "Kaydedildi"
    }
}
