package app.overlay

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvalin.app.idleUntil
import io.livekit.android.room.track.LocalAudioTrack
import io.livekit.android.room.track.Track
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A voice session joining its LiveKit room: the states it reports, the microphone it opens, and CallSession over it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceSessionTest {
    /**
     * These lists are filled by the first two constructor callbacks, and JUnit gives each test
     * fresh ones.
     */
    private val states = mutableListOf<AgencyState>()
    private val speakers = mutableListOf<Set<Int>>()
    private val session = VoiceSession(
        ApplicationProvider.getApplicationContext(), { states += it }, { speakers += it }, {}, "ikisi", {}, { Unit },
    )

    @Test
    fun aBroadcasterJoinsWithTheMixedMicrophoneOpen() {
        session.serverUrl = "ws://localhost:7880"
        session.broadcaster = true
        val job = session.scope.launch { session.connect("token", permitted = true) }
        idleUntil { job.isCompleted }

        // The session reports Buffering before the connect and Playing after it, with nothing in
        // between.
        assertEquals(listOf(BufferingState, PlayingState), states)
        val room = session.room!!
        val mic = room.localParticipant.getTrackPublication(Track.Source.MICROPHONE)!!.track as LocalAudioTrack
        assertTrue(mic.enabled)
        // The microphone's buffer callback is the mix state's own callback, so the broadcast audio
        // goes through the session's mix.
        assertSame(session.mixState.callback, mic.bufferCallback)
        // The room's events reach the session through VoiceSessionFlow: a disconnect clears the speakers.
        room.disconnect()
        idleUntil { speakers.isNotEmpty() }
        // After the disconnect, exactly one speaker report arrived, and it was the empty set.
        assertEquals(listOf(emptySet<Int>()), speakers)
    }

    @Test
    fun aBadServerAddressFailsTheSession() {
        // This address has no scheme.
        session.serverUrl = "yazilim"
        val job = session.scope.launch { session.connect("token", permitted = true) }
        idleUntil { job.isCompleted }

        assertEquals(BufferingState, states.first())
        // Only the first and last states are checked; the states in between are left open.
        assertTrue(states.last() is FailedState)
    }

    @Test
    fun aCallSessionFollowsItsRoomUntilItIsLeft() {
        val call = CallSession(ApplicationProvider.getApplicationContext())
        call.connect("token", "oda-1", false, "ws://localhost:7880", null)
        idleUntil { call.stateFlow.value == PlayingState }

        assertEquals(PlayingState, call.stateFlow.value)
        assertSame(call, CallSession.activeSession)
        call.disconnect()
        // Disconnecting sets the state to CompressResult at once and clears activeSession.
        assertEquals(CompressResult, call.stateFlow.value)
        assertNull(CallSession.activeSession)
    }
}
