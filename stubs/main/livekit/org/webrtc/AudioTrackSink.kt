/*
 * Stand-in for WebRTC's AudioTrackSink as LiveKit's Android SDK ships it (not served by the registry):
 * the listener a remote audio track hands its decoded samples to.
 */
package livekit.org.webrtc

import java.nio.ByteBuffer

fun interface AudioTrackSink {
    fun onData(audioData: ByteBuffer, bitsPerSample: Int, sampleRate: Int, numberOfChannels: Int, numberOfFrames: Int, absoluteCaptureTimestampMs: Long)
}
