package app.room3

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device's room settings, kept in the UI preferences: whether room video plays
 * ([videoPreference], read when the app comes back) and whether the AFK keep-alive runs ([keepAlive]).
 */
class LocalRoomSettings(prefs: SharedPreferences) {
    val videoPreference = VideoPreference(prefs)
    val keepAlive = KeepAlivePreference(prefs)

    class VideoPreference(prefs: SharedPreferences) {
        val videoEnabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(prefs.getBoolean("room_video", true))
    }

    class KeepAlivePreference(prefs: SharedPreferences) {
        val state: MutableStateFlow<Boolean> = MutableStateFlow(prefs.getBoolean("afk_keep_alive", false))
    }
}
