package app.room3

import android.app.Application
import android.os.Looper
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.idleUntil
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.SendPacketBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.giveDiamonds
import stubs.server.roomSocket
import java.time.Duration

/** A red packet sent in a room: a viewer's room screen lists it, grabs its share once, and drops it when it settles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedPacketTest : ServerTest() {
    private suspend fun signIn(device: String): Long {
        val auth = state.api.guestLogin(GuestLoginBody(device))
        state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        return auth.user.id
    }

    @Test
    fun aViewerGrabsItsShareOnceAndTheSettledPacketLeaves() {
        val roomId = runBlocking {
            server.giveDiamonds(signIn("packet-host"), 100)
            val room = state.api.createRoom(CreateRoomBody("Sandık odası")).id
            state.api.goLive(room)
            state.api.sendPacket(room, SendPacketBody(total = 100, count = 3, idempotencyKey = "p-1"))
            room
        }
        val viewerId = runBlocking { signIn("packet-viewer") }
        val vm = RoomViewModel(state, roomId)
        val end = System.currentTimeMillis() + 10_000
        while (vm.uiState.value.loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        runBlocking {
            vm.refreshRedPackets()
            val packet = vm.uiState.value.packets.single()
            assertEquals(3, packet.remainingCount)

            redPacketGrabber(vm, packet)
            val grabbed = vm.uiState.value.packets.single()
            assertEquals(2, grabbed.remainingCount)
            assertEquals(34L, grabbed.myAmount)
            assertEquals(WonAmount(34L), vm.uiState.value.packetNotices[packet.id])
            // A second grab is refused (ALREADY_GRABBED) and becomes the packet's notice, not a room message.
            redPacketGrabber(vm, packet)
            assertEquals("Payını aldın", (vm.uiState.value.packetNotices[packet.id] as Missed).title)
            assertEquals(null, vm.uiState.value.message)
        }
        // Two others grab the shares left: the room hears each grab with the shares left (red_packet.grabbed); the last
        // settles the packet, which leaves the viewer's room 3 s after the room hears it (PacketSettledDelayJob), on the held clock.
        idleUntil { viewerId in server.roomSocket.viewerIds(roomId) }
        val packetId = vm.uiState.value.packets.single().id
        signedIn("packet-grabber-1").let { runBlocking { it.api.grabPacket(packetId) } }
        idleUntil { vm.uiState.value.packets.single().remainingCount == 1 }
        assertEquals(1, vm.uiState.value.packets.single().remainingCount)
        signedIn("packet-grabber-2").let { runBlocking { it.api.grabPacket(packetId) } }
        val settled = System.currentTimeMillis() + 10_000
        while (vm.uiState.value.packets.isNotEmpty() && System.currentTimeMillis() < settled) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
        assertTrue(vm.uiState.value.packets.isEmpty())
    }
}
