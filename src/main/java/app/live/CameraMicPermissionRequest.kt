package app.live

import androidx.compose.material3.SnackbarHostState
import app.resources.Translations

// Tells the user that streaming needs camera and microphone permission.
suspend fun CameraMicPermissionRequest(snackbarHostState: SnackbarHostState) {
    // Suspends until the snackbar is dismissed or times out.
    snackbarHostState.showSnackbar(
        Translations.translate("Yayın için kamera ve mikrofon izni gerekli")
    )
}

/** The notice as the task RoomStateHandler's GoLivePermissionHandler launches when a permission is refused. */
fun PermissionDeniedNotice(snackbarHostState: SnackbarHostState): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { CameraMicPermissionRequest(snackbarHostState) }
