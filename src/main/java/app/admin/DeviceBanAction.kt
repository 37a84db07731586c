/*
 * Runs the device unban job for one deviceId, then reports the outcome to a callback and to the
 * view model's uiState.
 */
package app.admin

import com.pelvalin.app.data.net.errorMessage
import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class DeviceBanAction(
 private val deviceId: Long,
 private val onResult: (Boolean) -> Unit,
 private val stateFlow: AdminViewModel,
 ) : suspend (CoroutineScope) -> Unit {
 override suspend fun invoke(scope: CoroutineScope) {
 val e = executeRequest { DeviceUnbanJob(stateFlow, deviceId).run() }
 val z = e.isSuccess
 // On failure the message is errorMessage applied to the thrown exception.
 val result: String? = when {
    z -> { "Cihaz yasağı kaldırıldı" }
    else -> e.exceptionOrNull()?.let { errorMessage(it) }
 }
 // onResult(false) fires only on success, so a failed request produces no callback.
 if (z) {
    onResult(false)
}
 // The busy flag clears on both outcomes, and the message goes to the state.
 stateFlow.uiState.update { value ->
    value.copy(message = result, busy = false)
}
}
}
