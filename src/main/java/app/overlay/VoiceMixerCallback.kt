/*
 * Processes 16-bit microphone buffers for LiveKit in place, then optionally supplies a second
 * buffer of ring-buffer audio to be mixed in. Steps run in a fixed order: zeroing when muted, a
 * speaker-level echo gate, 2.6× gain with soft clipping, then resampled ring output. All tuning
 * and ring state live in the shared VoiceMixState. The ring fields are read and advanced only
 * while holding bufferLock. The method returns null when there is nothing to add.
 */
package app.overlay

import android.os.SystemClock
import io.livekit.android.audio.MixerAudioBufferCallback
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt
import kotlin.math.tanh

// Mikrofon tamponunu işler: susturma, yankı kapısı, yumuşak kırpma ve
// halka tampondaki sesin karışıma eklenmesi.
class VoiceMixerCallback(private val mixState: VoiceMixState) : MixerAudioBufferCallback() {
    /**
     * This direct buffer is reused across calls and reallocated only when a larger bufferSize
     * arrives.
     */
    private var mixScratch: ByteBuffer? = null

    override fun onBufferRequest(
        originalBuffer: ByteBuffer,
        bytesPerSample: Int,
        channelCount: Int,
        sampleRate: Int,
        bufferSize: Int,
        captureTimeNs: Long
    ): MixerAudioBufferCallback.BufferResponse? {
        // Sample widths other than 16 bits pass through untouched, and the method returns null.
        if (bytesPerSample == 2 && bufferSize > 0) {
            with(mixState) {
            // Mikrofonu sessize al
            if (micMuted) {
                // duplicate shares content with originalBuffer, so these writes change the mic
                // data, while position and limit stay independent.
                val mutedBuffer = originalBuffer.duplicate()
                mutedBuffer.position(0)
                val rawCount = minOf(bufferSize, mutedBuffer.limit())
                for (i in 0 until rawCount) {
                    mutedBuffer.put(i, 0)
                }
            }

            // İki yönlü kanalda hoparlör düzeyine göre yankı kapısı: mikrofon sesi
            // beklenen yankının belirgin üstünde değilse kısılır.
            if (twoWay && !deafened && !micMuted) {
                // A duplicate starts as BIG_ENDIAN, so little-endian order is set explicitly.
                val hfpBuffer = originalBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN)
                val usableBytes = minOf(bufferSize, hfpBuffer.limit())
                val samples = usableBytes / 2
                if (samples > 0) {
                    var sum = 0.0
                    for (index in 0 until samples) {
                        val sample = hfpBuffer.getShort(index * 2)
                        sum += (sample * sample).toDouble()
                    }
                    val rms = sqrt(sum / samples).toFloat()
                    val reference =
                        if (SystemClock.elapsedRealtime() - levelUpdatedAt < 400L) level else 0f
                    var target = 1f
                    if (!(reference < 250f)) {
                        val ratio = (rms / reference).coerceAtMost(4f)
                        val previous = echoRatio
                        // echoRatio falls quickly (20% weight on the new value) but rises slowly
                        // (0.1%). From 1.0, a ratio of 0.5 gives 0.9, while a ratio of 2 gives
                        // 1.001.
                        echoRatio = if (ratio < previous) ratio * 0.2f + previous * 0.8f
                        else ratio * 0.001f + previous * 0.999f
                        // For example, with reference 1000 and echoRatio 0.5, the threshold is
                        // 1450, so a mic rms of 1200 is gated to 0.06.
                        if (!(rms > echoRatio * reference * 2.5f + 200f)) target = 0.06f
                    }
                    val previousGain = previewGain
                    // Gain moves 60% toward the target when dropping and 25% when rising. From 1
                    // toward 0.06 it gives 0.436; from 0.06 toward 1 it gives 0.295.
                    previewGain = (target - previousGain) * (if (target < previousGain) 0.6f else 0.25f) + previousGain
                    // A gain above 0.98 is treated as unity, and scaling is skipped.
                    if (!(previewGain > 0.98f)) repeat(samples) { i -> hfpBuffer.putShort(i * 2, (hfpBuffer.getShort(i * 2) * previewGain).toInt().toShort()) }
                }
            }

            // Yerel (mikrofon) ses: 2.6 kat kazanç, 0.7 üstü tanh ile yumuşak kırpılır.
            if (!micMuted) {
                val localBuffer = originalBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN)
                val usableBytes =
                    minOf(bufferSize, localBuffer.limit())
                val samples = usableBytes / 2
                repeat(samples) { index ->
                    val offset = index * 2
                    var value = localBuffer.getShort(offset) * 2.6f / 32768f
                    if (!(abs(value) <= 0.7f)) {
                        val signum = sign(value)
                        // The excess above 0.7 is squeezed by tanh into 0.7..1.0. For example,
                        // sample 10000 gives 0.7935 after gain, which becomes about 0.7906, or
                        // 25906.
                        value = (tanh(((abs(value) - 0.7f) / 0.3f).toDouble()).toFloat() * 0.3f + 0.7f) * signum
                    }
                    localBuffer.putShort(offset, (value * 32767f).toInt().coerceIn(-32768, 32767).toShort())
                }
            }

            // Halka tampondaki sesi mikrofona karıştırılmak üzere döndür.
            if (micActive && !mixBypass) {
                val channels = if (channelCount >= 1) channelCount else 1
                // bufferSize counts bytes, so halving gives samples and dividing by channels gives
                // frames.
                val totalFrames = bufferSize / 2 / channels

            val baos = mixScratch?.takeIf { it.capacity() >= bufferSize }
                ?: ByteBuffer.allocateDirect(bufferSize).also { mixScratch = it }
            baos.clear()
                baos.order(ByteOrder.LITTLE_ENDIAN)
                // The scratch buffer's capacity may exceed bufferSize, so limit caps what the
                // consumer reads.
                baos.limit(bufferSize)
                val normalizedGain = volumePercent / 100f
                synchronized(bufferLock) {
                    // step is the number of ring samples per output frame. For example, a 44100 Hz
                    // ring with 48000 Hz output gives 0.91875.
                    val step = ringRate.toDouble() / sampleRate
                    val capacity = ring.size
                    repeat(totalFrames) {
                        // The output interpolates linearly between readIndex and the next slot by
                        // the fraction in track. With fewer than two samples available, the frame
                        // is silent.
                        val d = if (available >= 2) {
                            val i0 = readIndex
                            val s0 = ring[i0]
                            ((ring[(i0 + 1) % capacity] - s0) * track + s0).toFloat()
                        } else {
                            0f
                        }
                        val sample = (d * normalizedGain).toInt().coerceIn(-32768, 32767).toShort()
                        // The same sample goes into every channel of the frame. Absolute puts
                        // leave the position unchanged.
                        repeat(channels) { offset -> baos.putShort(((it * channels) + offset) * 2, sample) }
                        track += step
                        val consume = track.toInt()
                        if (consume > 0) {
                            // The read index never advances past the available samples, but track
                            // still drops by the whole consume, keeping only the fraction.
                            val taken = minOf(consume, available)
                            readIndex = (readIndex + taken) % capacity
                            available -= taken
                            track -= consume
                        }
                    }
                }
                // The position is rewound so the consumer reads from the start.
                baos.position(0)
                return MixerAudioBufferCallback.BufferResponse(baos)
            }
        }
        }
        return null
    }
}
