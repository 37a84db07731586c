/*
 * Loads support settings through executeRequest and writes the result and any error message into
 * two Compose states.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.DestekAyarDto
import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage
import androidx.compose.runtime.MutableState

internal class SupportSettingsFetch(
    private val repository: AppState,
    private val supportSettings: MutableState<DestekAyarDto?>,
    private val errorMessage: MutableState<String?>,
) {
    suspend fun run() {
        val result = executeRequest { FetchSupportSettings(
            repository = repository,
        )() }
        supportSettings.value = result.getOrNull()
        // The message is set only when no settings came back; a successful load clears any earlier
        // message to null.
        errorMessage.value = if (supportSettings.value == null) result.exceptionOrNull()?.userMessage() else null
    }
}
