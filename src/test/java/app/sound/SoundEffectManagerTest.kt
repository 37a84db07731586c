/*
 * Checks SoundEffectManager's gating with a recording backend in place of the real one. Each test
 * counts loads and the sounds that reach play, and no audio is produced. Every call passes the
 * time in milliseconds as an argument, so the tests can step exactly across cooldown and
 * voice-length boundaries.
 */
package app.sound

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.overlay.RTCManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The arena's sound rules: the first call only loads, cooldowns, the per-seat yelp throttle and the voice limit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundEffectManagerTest {
    /**
     * Only load and play record anything. stopStreams and release do nothing.
     */
    private class Recorder : SoundBackend {
        var loads = 0
        val played = ArrayList<PkSound>()
        override fun load() { loads++ }
        override fun stopStreams() {}
        override fun play(sound: PkSound, index: Int, volume: Float, rate: Float, priority: Int) { played += sound }
        override fun release() {}
    }

    private fun manager(): Pair<SoundEffectManager, Recorder> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val manager = SoundEffectManager(RTCManager(context), context)
        val recorder = Recorder()
        // Set after construction, so every later call reaches the recorder.
        manager.backend = recorder
        return manager to recorder
    }

    @Test
    fun firstCallLoadsThenCooldownHoldsRepeats() {
        val (sounds, backend) = manager()
        // The first play only triggers the load, and nothing reaches the backend.
        sounds.play(PkSound.WHIP, 1_000L)
        assertEquals(1, backend.loads)
        assertEquals(emptyList<PkSound>(), backend.played)
        sounds.play(PkSound.WHIP, 2_000L)
        // One millisecond before the cooldown ends the repeat is held. At exactly 2_000 +
        // cooldownMs it plays, which gives two WHIPs: the one at 2_000 and the one on the next
        // line.
        sounds.play(PkSound.WHIP, 2_000L + PkSound.WHIP.cooldownMs - 1)
        sounds.play(PkSound.WHIP, 2_000L + PkSound.WHIP.cooldownMs)
        assertEquals(listOf(PkSound.WHIP, PkSound.WHIP), backend.played)
    }

    @Test
    fun yelpsAreThrottledPerSeatAndDroppedWithoutOne() {
        val (sounds, backend) = manager()
        sounds.initialize()
        sounds.play(PkSound.YELP, 1_000L)
        sounds.playInternal(3, 1_000L, PkSound.YELP)
        sounds.playInternal(67, 1_100L, PkSound.YELP)
        sounds.playInternal(4, 1_100L, PkSound.YELP)
        assertEquals(2, backend.played.size)
    }

    @Test
    fun aSoundHoldsNoMoreVoicesThanItsLimit() {
        val (sounds, backend) = manager()
        sounds.initialize()
        // WHISTLE: one voice for 900 ms, cooldown 500 ms.
        sounds.play(PkSound.WHISTLE, 10_000L)
        sounds.play(PkSound.WHISTLE, 10_500L)
        // 10_500 is past the 500 ms cooldown, but the single voice from 10_000 runs until 10_900.
        // Only the calls at 10_000 and 10_900 play.
        sounds.play(PkSound.WHISTLE, 10_900L)
        assertEquals(listOf(PkSound.WHISTLE, PkSound.WHISTLE), backend.played)
    }
}
