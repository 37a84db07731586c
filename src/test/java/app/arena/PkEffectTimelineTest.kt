package app.arena

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import app.overlay.RTCManager
import app.sound.PkSound
import app.sound.SoundEffectManager
import com.pelvalin.app.data.net.RoomPkEndedEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The end of a PK round: the cues and banners PkEffectTimeline schedules, and the rounds it refuses to replay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PkEffectTimelineTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val clock = ServerClockSync()
    private val timeline = PkEffectTimeline(clock, SoundEffectManager(RTCManager(context), context))

    private fun cues() = timeline.eventTypes.take(timeline.eventCount2)

    @Test
    fun aWonRoundQueuesTheVictoryCuesAtTheServersStartTime() {
        // The server's clock runs 5 s ahead of this device's elapsed time.
        val local = SystemClock.elapsedRealtime()
        assertTrue(clock.trySetInitialOffset(local + 5_000L, local))
        timeline.onPkEnded(RoomPkEndedEvent(matchId = 7, winner = "red", endFxAt = local + 6_000L), listOf(1, 2), listOf(4, 5))

        assertEquals(
            listOf(PkSound.WHISTLE, PkSound.ZAFER, PkSound.BRAY, PkSound.LAUGH, PkSound.OSURUK, PkSound.YELP, PkSound.YELP, PkSound.KAYIP),
            cues(),
        )
        // The yelps go to the two losers, the rest to the whole arena.
        assertEquals(listOf(-1, -1, -1, -1, -1, 4, 5, -1), timeline.eventWinners.toList())
        assertEquals(local + 1_000L, timeline.eventTimes[0])
        assertEquals(local + 3_300L, timeline.eventTimes[7])
        assertTrue(timeline.getBanner(1).isVisible)
        assertTrue(timeline.getBanner(5).isRunning)
        assertEquals(Celebration("red", local + 1_000L), timeline.celebration.value)
    }

    @Test
    fun anUnknownWinnerPlaysTheDraw() {
        timeline.onPkEnded(RoomPkEndedEvent(matchId = 3, winner = "tie"), listOf(1), listOf(4))
        assertEquals(listOf(PkSound.WHISTLE, PkSound.LAUGH), cues())
        assertFalse(timeline.getBanner(1).isVisible)
        assertEquals("draw", timeline.celebration.value!!.winner)
    }

    @Test
    fun aStoppedRoundIsNotReplayedButANewerOnePlays() {
        timeline.onPkEnded(RoomPkEndedEvent(matchId = 7, winner = "red"), listOf(1), listOf(4))
        timeline.stop()
        assertNull(timeline.celebration.value)

        // A late copy of the same end, or the end of an older match, is ignored.
        timeline.onPkEnded(RoomPkEndedEvent(matchId = 7, winner = "red"), listOf(1), listOf(4))
        timeline.onPkEnded(RoomPkEndedEvent(matchId = 6, winner = "blue"), listOf(4), listOf(1))
        assertNull(timeline.celebration.value)
        assertFalse(timeline.running)

        timeline.onPkEnded(RoomPkEndedEvent(matchId = 8, winner = "blue"), listOf(4), listOf(1))
        assertEquals("blue", timeline.celebration.value!!.winner)
        assertTrue(timeline.running)
    }

    @Test
    fun aRoundPlayedToItsLastCueIsNotReplayed() {
        timeline.onPkEnded(RoomPkEndedEvent(matchId = 7, winner = "red"), listOf(1), listOf(4))
        // Past the last cue (2.3 s after the start), the next frame plays what is due and ends the effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        timeline.advance(16.0)
        assertFalse(timeline.running)

        // A late copy of the same end plays nothing again.
        timeline.onPkEnded(RoomPkEndedEvent(matchId = 7, winner = "red"), listOf(1), listOf(4))
        assertFalse(timeline.running)
    }
}
