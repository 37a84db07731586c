/*
 * Filters sound-effect requests before handing them to a swappable SoundBackend. playInternal
 * applies a per-sound cooldown, a yelp throttle per frame slot, a per-sound voice cap and a
 * four-slot voice table, then plays a random variant; playNow bypasses all of these checks. reset
 * swaps the backend by useRtc and clears state, so the next request loads again.
 */
package app.sound

import app.overlay.RTCManager
import app.frame.store.isLoadedSentinel
import android.content.Context
import android.os.SystemClock
import kotlin.random.Random

class SoundEffectManager(
    internal val rtc: RTCManager,
    internal val context: Context,
) {
    internal var initialized = false
    var useRtc = false
    var backend: SoundBackend = SoundPoolBackend(context.applicationContext)
    /**
     * Half of Long.MIN_VALUE keeps nowMs minus it positive without overflowing, so a sound's first
     * play clears its cooldown.
     */
    private val lastPlayedMs = LongArray(PkSound.entries.size) { Long.MIN_VALUE / 2 }
    private val lastYelpMs = LongArray(64) { Long.MIN_VALUE / 2 }
    private val voiceEndMs = LongArray(4)
    private val playingSounds = arrayOfNulls<PkSound>(4)

    fun resetVoices() {
        voiceEndMs.fill(0L)
        playingSounds.fill(null)
    }

    fun playInternal(frameId: Int, nowMs: Long, sound: PkSound) {
        if (isLoadedSentinel) return
        // The first request only triggers loading and is itself dropped; later calls can play.
        if (!initialized) {
            initialize()
            return
        }
        val cooldown = sound.cooldownMs
        if (cooldown > 0L && nowMs - lastPlayedMs[sound.ordinal] < cooldown) return
        // Yelps are throttled per frame slot.
        if (sound == PkSound.YELP) {
            if (frameId < 0) return
            // Frames 6 and 70 share slot 6, so they throttle each other.
            val slot = frameId % 64
            if (nowMs - lastYelpMs[slot] < 220L) return
            lastYelpMs[slot] = nowMs
        }

        var activeVoices = 0
        for (i in playingSounds.indices) {
            if (playingSounds[i] == sound && voiceEndMs[i] > nowMs) activeVoices += 1
        }
        // Only slots still sounding this same sound count toward maxVoices.
        if (activeVoices >= sound.maxVoices) return

        var voice = -1
        for (i in voiceEndMs.indices) {
            if (voiceEndMs[i] <= nowMs) {
                voice = i
                break
            }
        }
        // No free voice: only high-priority sounds steal the one that ends soonest.
        if (voice < 0) {
            if (sound.priority != PkSound.Priority.HIGH) return
            // Steals the slot with the earliest end time; ties keep the lowest index.
            voice = 0
            for (i in 1 until voiceEndMs.size) {
                if (voiceEndMs[i] < voiceEndMs[voice]) voice = i
            }
        }

        voiceEndMs[voice] = nowMs + sound.lengthMs
        playingSounds[voice] = sound
        lastPlayedMs[sound.ordinal] = nowMs
        val variant = if (sound.variants > 1) Random.nextInt(sound.variants) else 0
        // Playback rate falls in [0.92, 1.12), so repeats vary slightly in pitch.
        val rate = 0.92f + Random.nextFloat() * 0.20f
        runCatching {
            backend.play(sound, variant, sound.volume, rate, sound.priority.ordinal)
        }
    }

    fun play(sound: PkSound, nowMs: Long = SystemClock.elapsedRealtime()) {
        playInternal(-1, nowMs, sound)
    }

    fun playNow(sound: PkSound) {
        if (!initialized) initialize()
        val variant = if (sound.variants > 1) Random.nextInt(sound.variants) else 0
        runCatching {
            backend.play(sound, variant, sound.volume, 1f, sound.priority.ordinal)
        }
    }

    fun initialize() {
        if (initialized) return
        initialized = true
        runCatching {
            backend.load()
        }
    }

    fun reset() {
        runCatching {
            backend.release()
        }
        // A fresh backend is built here; setting initialized to false makes the next play load it.
        backend = if (useRtc) NullSoundBackend(rtc) else SoundPoolBackend(context.applicationContext)
        initialized = false
        resetVoices()
    }
}
