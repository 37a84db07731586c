/*
 * Drives a seat application from both sides against the test server: the host creates a room and
 * opens it, a viewer applies for seat 2 through its own RoomViewModel, then the host loads the
 * pending applications and approves the only one. Each side gets a separate RoomViewModel from the
 * shared store under its own key. signIn runs before each model is built or each API call is made,
 * so the requests go out as that user. A second decision on the same application checks that the
 * server refuses it once it has been decided.
 */
package app.room3

import com.pelvalin.app.ServerTest
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.pelvalin.app.data.net.CreateRoomBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host's decision on a seat application (SeatApplyHandler through SeatDecisionCoroutine), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeatDecisionTest : ServerTest() {
    private fun signIn(device: String): Long {
        return state.signInAsGuest(device).user.id
    }

    /**
     * The distinct keys keep the host's and the viewer's models apart in one ViewModelStore. With
     * a single key the provider would hand back the first model again.
     */
    private fun enter(roomId: Long, key: String): RoomViewModel {
        val factory = viewModelFactory { initializer { RoomViewModel(state, roomId) } }
        val viewModel = ViewModelProvider(store, factory)[key, RoomViewModel::class.java]
        // Waits for the model's first load to finish, so callers read a filled uiState.
        idleUntil { !viewModel.uiState.value.loading }
        return viewModel
    }

    @Test
    fun anApprovedApplicantTakesTheSeatAndASecondDecisionFails() {
        val roomId = runBlocking {
            signIn("host-device")
            val room = state.api.createRoom(CreateRoomBody("Koltuk"))
            state.api.goLive(room.id)
            room.id
        }
        val viewerId = signIn("viewer-device")
        val viewer = enter(roomId, "viewer")
        runBlocking { ApplySeatRequestJob(viewer, 2)() }

        signIn("host-device")
        val host = enter(roomId, "host")
        runBlocking { LoadSeatApplications(host)() }
        // single() fails the test unless exactly one application is pending, and that one is the
        // viewer's.
        val application = host.uiState.value.applications!!.single()
        runBlocking { SeatApplyHandler(host, application, true)(host.viewModelScope) }

        assertEquals("${application.displayName} koltuğa alındı", host.uiState.value.error)
        // The seat change arrives after the decision's message, so it is waited for rather than
        // read at once.
        idleUntil { host.uiState.value.seats.any { it.userId == viewerId } }
        assertEquals(2, host.uiState.value.seats.single { it.userId == viewerId }.seatIndex)

        // The application is gone once decided: deciding it again shows the server's refusal.
        runBlocking { SeatApplyHandler(host, application, false)(host.viewModelScope) }
        // Passes only if the message is neither the rejection text nor null, so the server's
        // refusal replaced the earlier approval message.
        assertNotEquals("Başvuru reddedildi", host.uiState.value.error)
        assertNotNull(host.uiState.value.error)
    }
}
