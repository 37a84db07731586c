package app.frame.store

import androidx.compose.runtime.MutableState
import app.admin.CerceveListLoadSuspend
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.put

/** The admin frame store's helpers: the frame list's reload after an add, an edit, a switch or a delete. */
object FrameStoreUtils {
    /** [JsonObjectBuilder.put] of a number, as the settings' JSON writers (RoomStateHandler.SettingsJsonWriter) call it. */
    @JvmStatic
    fun putNumber(builder: kotlinx.serialization.json.JsonObjectBuilder, key: String, value: Number?) = builder.put(key, value)

    /** Reloads the frame list into [listState] in [scope], not awaited; a failure's text goes to [messageState]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchLoad(scope: CoroutineScope, service: AppState, listState: MutableState<Any?>, messageState: MutableState<String?>) {
        scope.launch(block = CerceveListLoadSuspend(service, listState, messageState, null) as suspend CoroutineScope.() -> Unit)
    }
}
