/*
 * Stand-in for LiveKit's Android SDK (io.livekit:livekit-android, which the registry does not serve):
 * only the members the app calls. It creates rooms that keep their state and participants in memory;
 * there is no media server, no WebRTC and no audio device behind them.
 */
package io.livekit.android

import android.content.Context
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalAudioTrackOptions
import livekit.org.webrtc.audio.JavaAudioDeviceModule

object LiveKit {
    /** A new room; the audio customizer of [overrides] is applied to the room's audio device settings. */
    fun create(appContext: Context, options: RoomOptions = RoomOptions(), overrides: LiveKitOverrides = LiveKitOverrides()): Room {
        val audioDevice = JavaAudioDeviceModule.builder(appContext)
        overrides.audioOptions?.javaAudioDeviceModuleCustomizer?.invoke(audioDevice)
        return Room(appContext, options, audioDevice)
    }
}

data class RoomOptions(val audioTrackCaptureDefaults: LocalAudioTrackOptions? = null)

data class LiveKitOverrides(val audioOptions: AudioOptions? = null)

data class AudioOptions(val javaAudioDeviceModuleCustomizer: ((JavaAudioDeviceModule.Builder) -> Unit)? = null)
