/*
 * Drives a host's RoomViewModel directly against the server, with no screen. It checks that PK
 * mode starts and that its match is mapped onto the local elapsed clock. It also checks that mud
 * is refused while the match counts down, that Tarzika replaces PK, and that a set and played
 * video reaches the synced video state. hostRoom signs in, creates a room and waits for the view
 * model's first load. Each test then runs job objects inside runBlocking and calls loadRoomDetail
 * to read the result back into uiState.
 */
package app.room3

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import app.arena.CountdownState
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.StartPkMatchBody
import kotlinx.coroutines.runBlocking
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
import stubs.server.PK_COUNTDOWN_MS

/**
 * What the host runs in a room through its ViewModel: PK mode and its match, Tarzika ending PK first,
 * and the shared video that every viewer's player follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomModesTest : ServerTest() {
    /** A room of a signed-in host, opened in its ViewModel as the room screen opens it. */
    private fun hostRoom(): RoomViewModel {
        val roomId = runBlocking {
            val auth = state.api.guestLogin(GuestLoginBody("modes-host"))
            // The tokens are saved before the view model exists, so its own requests go out as
            // this guest.
            state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            state.api.createRoom(CreateRoomBody("PK gecesi")).id
        }
        val vm = RoomViewModel(state, roomId)
        val end = System.currentTimeMillis() + 10_000
        // The first load finishes on the paused main looper. If it has not finished after 10 s,
        // the isHost assertion below fails.
        while (vm.uiState.value.loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(vm.uiState.value.isHost)
        return vm
    }

    @Test
    fun pkModeStartsAndItsMatchIsPutOnTheLocalClock() {
        val vm = hostRoom()
        runBlocking {
            // The arguments are 4 and null; after the reload the room type is "pk" and pkRound is
            // 4.
            StartPkModeJob(vm, 4, null)()
            vm.loadRoomDetail()
            assertEquals("pk", vm.uiState.value.roomType)
            assertEquals(4, vm.uiState.value.pkRound)

            state.api.startPkMatch(vm.roomId, StartPkMatchBody(300))
            // Read after the start request returns, and handed to PkSnapshotApplier as the local
            // time the snapshot belongs to.
            val sentAt = SystemClock.elapsedRealtime()
            PkSnapshotApplier(vm, sentAt)()
        }
        val match = vm.countdownState.value!!
        assertEquals(CountdownState.COUNTDOWN, match.phase)
        assertEquals(4, match.size)
        // 300 in the body gives 300_000 ms between the countdown end and the match end, so the
        // value is in seconds.
        assertEquals(300_000L, match.endsAtLocal - match.countdownEndsAtLocal)
        // the server's countdown end, moved onto the elapsed clock the request left at
        val countdownLeft = match.countdownEndsAtLocal - SystemClock.elapsedRealtime()
        // The countdown end must be in the future and no further off than one whole countdown; the
        // message shows the value on failure.
        assertTrue("$countdownLeft", countdownLeft in 1..PK_COUNTDOWN_MS)
        // RoomTimerLoop starts the match once its countdown is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(countdownLeft + 500))
        assertEquals(CountdownState.RUNNING, vm.countdownState.value!!.phase)
    }

    @Test
    fun mudIsRefusedWhileTheMatchCountsDown() {
        val vm = hostRoom()
        // Set beforehand so that the handler's refusal can be seen clearing it.
        vm.isThrowingMud = true
        runBlocking {
            StartPkModeJob(vm, 2, null)()
            state.api.startPkMatch(vm.roomId, StartPkMatchBody(300))
            // The match has only been started on the server, so it is still in its countdown when
            // the handler runs with 0 and the runBlocking scope.
            MudThrowHandler(0, vm)(this)
        }
        assertFalse(vm.isThrowingMud)
        assertEquals("Çamur yalnızca maç sürerken atılır", vm.uiState.value.error)
    }

    @Test
    fun anotherModeEndsThePkModeFirst() {
        val vm = hostRoom()
        runBlocking {
            StartPkModeJob(vm, 2, null)()
            vm.loadRoomDetail()
            // Started with 6 while PK mode is on; the assertions below check that PK's size and
            // round are gone.
            StartTarzikaModeJob(vm, 6)()
            vm.loadRoomDetail()
        }
        val room = vm.uiState.value.room!!
        assertEquals("tarzika", vm.uiState.value.roomType)
        assertEquals(6, room.seatCount)
        assertNull(room.pkSize)
        assertNull(vm.uiState.value.pkRound)
    }

    @Test
    fun theHostsVideoIsWhatTheRoomSyncs() {
        val vm = hostRoom()
        runBlocking {
            StartVideoMode(vm, 4)()
            vm.loadRoomDetail()
            assertEquals("video", vm.uiState.value.roomType)
            // The URL carries leading and trailing spaces on purpose.
            SetRoomVideoAction(vm, "  https://www.youtube.com/watch?v=dQw4w9WgXcQ ")()
            VideoControlCall(vm, "dQw4w9WgXcQ")()
        }
        // Asks for the video state, then runs the looper for up to 10 s until a video is present.
        vm.requestSync()
        val end = System.currentTimeMillis() + 10_000
        while (vm.videoState.value?.video == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val snapshot = vm.videoState.value!!
        // The revision reads 2 after the two changes above: the URL set, then the control call.
        assertEquals(2L, snapshot.rev)
        assertEquals("dQw4w9WgXcQ", snapshot.video?.videoId)
        assertTrue(snapshot.video!!.isPlaying)
    }
}
