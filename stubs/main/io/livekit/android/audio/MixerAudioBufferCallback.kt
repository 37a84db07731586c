/*
 * Stand-in for LiveKit's audio buffer callbacks (io.livekit:livekit-android, not served by the registry):
 * a mixer callback returns a buffer of 16-bit samples that is added into the recorded buffer.
 */
package io.livekit.android.audio

import java.nio.ByteBuffer
import java.nio.ByteOrder

fun interface AudioBufferCallback {
    /** Sees (and may change) one recorded buffer; returns its capture time. */
    fun onBuffer(buffer: ByteBuffer, audioFormat: Int, channelCount: Int, sampleRate: Int, bytesRead: Int, captureTimeNs: Long): Long
}

abstract class MixerAudioBufferCallback : AudioBufferCallback {
    class BufferResponse(val byteBuffer: ByteBuffer?, val captureTimestampNs: Long? = null)

    abstract fun onBufferRequest(originalBuffer: ByteBuffer, audioFormat: Int, channelCount: Int, sampleRate: Int, bytesRead: Int, captureTimeNs: Long): BufferResponse?

    /** Adds the returned samples into [buffer], clipped to the 16-bit range. */
    override fun onBuffer(buffer: ByteBuffer, audioFormat: Int, channelCount: Int, sampleRate: Int, bytesRead: Int, captureTimeNs: Long): Long {
        val response = onBufferRequest(buffer, audioFormat, channelCount, sampleRate, bytesRead, captureTimeNs)
        val mix = response?.byteBuffer?.duplicate()?.order(ByteOrder.LITTLE_ENDIAN)
        if (mix != null) {
            val out = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN)
            val count = minOf(bytesRead, out.limit(), mix.limit() - mix.position()) / 2
            val start = mix.position()
            for (i in 0 until count) {
                val sum = out.getShort(i * 2) + mix.getShort(start + i * 2)
                out.putShort(i * 2, sum.coerceIn(-32768, 32767).toShort())
            }
        }
        return response?.captureTimestampNs ?: captureTimeNs
    }
}
