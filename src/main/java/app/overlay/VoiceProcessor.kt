package app.overlay

import android.media.AudioFormat
import android.os.SystemClock
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt
import livekit.org.webrtc.AudioTrackSink
import livekit.org.webrtc.audio.JavaAudioDeviceModule

// Sesin ilk işleme adımı: kaydedilen mikrofon örneklerinden yerel konuşmayı, uzak izlerden
// yankı kapısının hoparlör düzeyini ölçer.
class VoiceProcessor(private val session: VoiceSession) :
    JavaAudioDeviceModule.SamplesReadyCallback, AudioTrackSink {

    /** Remote levels are measured only for the echo gate of a two-way room. */
    @Volatile var enabled = session.mixState.twoWay
    @Volatile private var stopped = false
    private var speaking = false

    fun stop() {
        stopped = true
        enabled = false
    }

    /** Reports only changes of the local speaking state. */
    override fun onWebRtcAudioRecordSamplesReady(samples: JavaAudioDeviceModule.AudioSamples) {
        if (stopped || samples.audioFormat != AudioFormat.ENCODING_PCM_16BIT) return
        val now = rms(ByteBuffer.wrap(samples.data), samples.data.size / 2) >= SPEAKING_LEVEL
        if (now != speaking) {
            speaking = now
            session.mixState.onLocalSpeaking(now)
        }
    }

    override fun onData(
        audioData: ByteBuffer,
        bitsPerSample: Int,
        sampleRate: Int,
        numberOfChannels: Int,
        numberOfFrames: Int,
        absoluteCaptureTimestampMs: Long,
    ) {
        if (!enabled || bitsPerSample != 16) return
        session.mixState.level = rms(audioData.duplicate(), numberOfFrames * numberOfChannels)
        session.mixState.levelUpdatedAt = SystemClock.elapsedRealtime()
    }

    /** RMS of up to [count] 16-bit little-endian samples. */
    private fun rms(buffer: ByteBuffer, count: Int): Float {
        val data = buffer.order(ByteOrder.LITTLE_ENDIAN)
        val n = minOf(count, data.remaining() / 2)
        if (n <= 0) return 0f
        var sum = 0.0
        for (i in 0 until n) {
            val sample = data.getShort(data.position() + i * 2)
            sum += (sample * sample).toDouble()
        }
        return sqrt(sum / n).toFloat()
    }

    private companion object {
        /** The level from which the echo gate also counts the speaker (VoiceMixerCallback). */
        const val SPEAKING_LEVEL = 250f
    }
}
