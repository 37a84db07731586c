/*
 * Plays sound effects from app assets through an Android SoundPool. load builds the pool once and
 * queues up to eight variants per sound; the completion listener flags finished samples in a
 * shared bit set. play starts only flagged samples and records stream ids in a 16-entry ring for
 * stopStreams. release clears everything so load can run again.
 */
package app.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import java.util.BitSet

class SoundPoolBackend(private val context: Context) : SoundBackend {
    private var pool: SoundPool? = null
    /**
     * Zero marks a variant that failed to open or was never loaded; play skips it.
     */
    private val sampleIds = Array(PkSound.entries.size) { IntArray(8) }
    private val loadedSamples = BitSet(64)
    private val streamIds = IntArray(16)
    private var nextStream = 0

    override fun load() {
        if (pool != null) return
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val newPool = runCatching {
            SoundPool.Builder()
                .setMaxStreams(6)
                .setAudioAttributes(attrs)
                .build()
        }.getOrNull() ?: return
        newPool.setOnLoadCompleteListener { _, sampleId, status ->
            if (status == 0) {
                synchronized(loadedSamples) {
                    // BitSet(64).size() is 64, so sample ids of 64 and above are never flagged and
                    // never play.
                    if (sampleId in 0 until loadedSamples.size()) {
                        loadedSamples.set(sampleId)
                    }
                }
            }
        }
        pool = newPool
        for (sound in PkSound.entries) {
            // Variants beyond eight are skipped to fit the IntArray(8) rows.
            val count = minOf(sound.variants, 8)
            for (variant in 0 until count) {
                sampleIds[sound.ordinal][variant] = runCatching {
                    context.assets.openFd("sfx/${sound.files[variant]}").use { fd ->
                        newPool.load(fd, 1)
                    }
                }.getOrDefault(0)
            }
        }
    }

    override fun stopStreams() {
        val currentPool = pool ?: return
        for (i in streamIds.indices) {
            val streamId = streamIds[i]
            if (streamId != 0) {
                runCatching {
                    currentPool.stop(streamId)
                }
            }
            streamIds[i] = 0
        }
    }

    override fun play(sound: PkSound, index: Int, volume: Float, rate: Float, priority: Int) {
        val currentPool = pool ?: return
        val sampleId = sampleIds[sound.ordinal].getOrElse(index) { 0 }
        if (sampleId <= 0) return
        val isLoaded = synchronized(loadedSamples) {
            loadedSamples.get(sampleId)
        }
        if (!isLoaded) return
        // Volume goes to both channels; rate is clamped to the 0.5 to 2.0 range and the sound does
        // not loop.
        val streamId = currentPool.play(
            sampleId,
            volume,
            volume,
            priority,
            0,
            rate.coerceIn(0.5f, 2.0f),
        )
        if (streamId != 0) {
            // The ring overwrites the oldest id after 16 streams, e.g. the 17th play replaces slot
            // 0, so stopStreams only reaches the latest 16.
            streamIds[nextStream] = streamId
            nextStream = (nextStream + 1) % streamIds.size
        }
    }

    override fun release() {
        stopStreams()
        runCatching {
            pool?.release()
        }
        pool = null
        // With flags and ids cleared, a later load must wait for new completion callbacks before
        // play sounds.
        synchronized(loadedSamples) { loadedSamples.clear() }
        sampleIds.forEach { it.fill(0) }
    }
}
