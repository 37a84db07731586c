package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningSettingsDto
import kotlinx.coroutines.CoroutineScope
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
        // The flag is set before launching, so a repeat toggle before the job starts is dropped.
        // The job receives the flag.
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
        // A toggle before the settings have loaded is ignored without any message.
        if (value != null) {
            // Only one save at a time: toggles while saving are dropped, not queued.
            if (!savingState.value) {
                savingState.value = true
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
        // The text must be stored first because the send reads it from textState, not from the
        // argument.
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
        // A true value only opens the confirmation; false starts the save right away.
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
        // Nothing guards this path, so each submit launches its own save job.
        editingState.value = false
        scope.launch { NewValueSaveJob(session, yeni, resultState, errorState).run() }
    }
}
