/*
 * Builds a partial JSON patch of room settings from the arguments and sends it from
 * viewModelScope, setting loading in uiState before the request. On success it calls onDone and
 * then refreshRoom. On failure it clears loading and stores an error message. If nothing is to be
 * sent, onDone is called without a request.
 */
package app.room3

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Oda ayarlarını kaydeder. Yalnızca null olmayan alanlar gönderilir; boş duyuru
 * ve karşılama mesajı `null` olarak gönderilir. Şifre temizlenecekse `null`,
 * aksi halde boş olmayan şifre gönderilir.
 */
fun RoomViewModel.saveSettings(
    title: String?,
    announcement: String?,
    welcomeMessage: String?,
    theme: String?,
    seatMode: String?,
    password: String?,
    clearPassword: Boolean,
    seatCount: Int?,
    onDone: () -> Unit,
) {
    // LinkedHashMap keeps insertion order, so the JSON keys follow the order of the statements
    // below. The 8 is only an initial capacity.
    val entries = LinkedHashMap<String, JsonElement>(8)
    title?.let { entries["title"] = JsonPrimitive(it) }
    announcement?.let {
        // A null argument leaves the field out. A blank value such as "  " sends JSON null, and
        // any other text is sent exactly as given, untrimmed.
        entries["announcement"] = if (it.isBlank()) JsonNull else JsonPrimitive(it)
    }
    welcomeMessage?.let {
        entries["welcomeMessage"] = if (it.isBlank()) JsonNull else JsonPrimitive(it)
    }
    theme?.let { entries["theme"] = JsonPrimitive(it) }
    seatMode?.let { entries["seatMode"] = JsonPrimitive(it) }
    seatCount?.let { entries["seatCount"] = JsonPrimitive(it) }
    when {
        // clearPassword wins over any password value. With clearPassword false, a null or blank
        // password adds no key.
        clearPassword -> entries["password"] = JsonNull
        password != null -> password.takeIf { it.isNotBlank() }?.let {
            entries["password"] = JsonPrimitive(it)
        }
    }
    // Gönderilecek alan yoksa istek atılmaz.
    if (entries.isEmpty()) {
        onDone()
        return
    }
    // Loading is set before the coroutine starts, so the UI shows it while the request runs.
    uiState.update { it.copy(loading = true) }
    viewModelScope.launch {
        val result = ApiErrors.execute { appState.api.updateRoomSettings(roomId, JsonObject(entries)) }
        // On success, onDone runs before refreshRoom. On failure, the exception's message is used,
        // or the fixed fallback text if it has none.
        result.fold(
            onSuccess = {
                onDone()
                refreshRoom()
            },
            onFailure = { e ->
                uiState.update { s ->
                    s.copy(
                        loading = false,
                        error = e.message ?: "Ayar kaydedilemedi.",
                    )
                }
            },
        )
    }
}
