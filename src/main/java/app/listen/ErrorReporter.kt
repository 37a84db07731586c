package app.listen

import androidx.activity.result.ActivityResultLauncher

/**
 * The room screen's requests to the system, as its seat and music panels hand it on: a permission
 * ([requestPermission], through [permissions]) and the device's audio files ([pickAudio], through [audio]).
 */
class ErrorReporter(private val permissions: ActivityResultLauncher<String>, private val audio: ActivityResultLauncher<String>) {
    fun requestPermission(permission: String) = permissions.launch(permission)

    fun pickAudio() = audio.launch("audio/*")
}
