/*
 * Runs the room-pins action through ApiErrors.executeRequest, then clears the loading flag whether
 * the call succeeded or failed and writes the outcome message.
 */
package app.admin

import com.pelvalin.app.data.net.userMessage
import com.pelvalin.app.data.net.ApiErrors

class ApiCallStatusJob(private val repository: com.pelvalin.app.AppState, private val loadingState: androidx.compose.runtime.MutableState<Boolean>, private val errorState: androidx.compose.runtime.MutableState<String?>) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { app.admin.SetRoomPinsAction(repository = repository)() }
        loadingState.value = false
        // On success this error slot receives the fixed success text rather than null.
        errorState.value = result.fold(onSuccess = { "Sıralama kaldırıldı" }, onFailure = { it.userMessage() })
    }
}
