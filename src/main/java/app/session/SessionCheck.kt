package app.session

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.executeRequest

/** Whether the server took the stored session: null until [ensureSession] has asked it. */
val sessionValid: MutableState<Boolean?> = mutableStateOf(null)

/** Asks the server for the signed-in profile and keeps in [sessionValid] whether it answered. */
suspend fun ensureSession(app: AppState) {
    sessionValid.value = executeRequest { app.api.me() }.isSuccess
}
