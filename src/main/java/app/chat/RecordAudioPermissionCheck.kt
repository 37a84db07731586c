/*
 * Handles a press that needs microphone permission: when the permission is missing it asks the
 * user, otherwise it signals press start and then release or cancellation.
 */
package app.chat

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.core.content.ContextCompat

suspend fun recordAudioPermissionCheck(pressScope: PressGestureScope, alreadyGranted: Boolean, context: Context, permissionLauncher: ActivityResultLauncher<String>, onPressStart: () -> Unit, onReleased: () -> Unit, onCancelled: () -> Unit) {
    // Returns with no callback at all when alreadyGranted is true.
    if (alreadyGranted) return
    val granted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.RECORD_AUDIO,
    ) == PackageManager.PERMISSION_GRANTED
    // A failed check only launches the request; this press runs none of the callbacks.
    if (!granted) {
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    } else {
        onPressStart()
        // Released normally vs. gesture cancelled.
        if (pressScope.tryAwaitRelease()) onReleased() else onCancelled()
    }
}
