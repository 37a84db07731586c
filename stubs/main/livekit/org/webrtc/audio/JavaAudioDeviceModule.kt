/*
 * Stand-in for WebRTC's JavaAudioDeviceModule as LiveKit's Android SDK ships it (not served by the registry):
 * only the builder settings the app sets. No audio device is opened; the builder keeps what it was given.
 */
package livekit.org.webrtc.audio

import android.content.Context

class JavaAudioDeviceModule private constructor() {

    /** Receives the recorded microphone samples. */
    fun interface SamplesReadyCallback {
        fun onWebRtcAudioRecordSamplesReady(samples: AudioSamples)
    }

    class AudioSamples(val audioFormat: Int, val channelCount: Int, val sampleRate: Int, val data: ByteArray)

    class Builder internal constructor(val context: Context) {
        var samplesReadyCallback: SamplesReadyCallback? = null
            private set
        var useHardwareAcousticEchoCanceler = true
            private set
        var useHardwareNoiseSuppressor = true
            private set

        fun setSamplesReadyCallback(callback: SamplesReadyCallback?) = apply { samplesReadyCallback = callback }
        fun setUseHardwareAcousticEchoCanceler(use: Boolean) = apply { useHardwareAcousticEchoCanceler = use }
        fun setUseHardwareNoiseSuppressor(use: Boolean) = apply { useHardwareNoiseSuppressor = use }
    }

    companion object {
        @JvmStatic fun builder(context: Context) = Builder(context)
    }
}
