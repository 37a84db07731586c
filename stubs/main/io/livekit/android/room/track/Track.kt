/*
 * Stand-in for LiveKit's tracks (io.livekit:livekit-android, not served by the registry): only the members
 * the app calls. Tracks keep their settings; no audio flows through them.
 */
package io.livekit.android.room.track

import io.livekit.android.audio.AudioBufferCallback
import livekit.org.webrtc.AudioTrackSink

open class Track(val name: String, val kind: Kind) {
    enum class Kind { AUDIO, VIDEO }
    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE, UNKNOWN }

    @Volatile var enabled: Boolean = true
}

data class LocalAudioTrackOptions(
    val noiseSuppression: Boolean = true,
    val echoCancellation: Boolean = true,
    val autoGainControl: Boolean = true,
    val highPassFilter: Boolean = true,
    val typingNoiseDetection: Boolean = true,
)

class LocalAudioTrack(name: String, val options: LocalAudioTrackOptions) : Track(name, Kind.AUDIO) {
    /** Receives each recorded buffer before it is sent. */
    @Volatile var bufferCallback: AudioBufferCallback? = null
        private set

    fun setAudioBufferCallback(callback: AudioBufferCallback?) {
        bufferCallback = callback
    }
}

class RemoteAudioTrack(name: String) : Track(name, Kind.AUDIO) {
    @Volatile var volume: Double = 1.0
        private set
    private val sinks = mutableListOf<AudioTrackSink>()

    fun setVolume(volume: Double) {
        this.volume = volume
    }

    fun addSink(sink: AudioTrackSink) = synchronized(sinks) { sinks.add(sink) }
}

class TrackPublication(val source: Track.Source, val track: Track?)
