package app.room3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.data.rtc.SesHizmeti
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A viewer in a live room turns the tools menu's "Sağa kaydırma" on, and a sideways drag opens the next live room; a
 * back press keeps the room in a bubble.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class RoomSwipeTest : MainActivityTest() {
    @Test
    fun aSidewaysDragOpensTheNeighbouringLiveRoom() {
        val rooms = listOf("Kaydırma bir", "Kaydırma iki").mapIndexed { i, title ->
            state.signInAsGuest("swipe-host-$i")
            runBlocking { state.api.createRoom(CreateRoomBody(title)).also { state.api.goLive(it.id) } }
        }
        state.signInAsGuest("swipe-viewer")
        val ids = runBlocking { state.api.rooms(null, 50, null) }.items.map { it.id }
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onAllNodes(hasText("Canlı"))[0].performClick()
        // The live rooms lie below the home's cards and banners (the first commit's RoomListItems).
        val home = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        compose.waitUntil(30_000) { runCatching { home.performScrollToNode(hasText(rooms[0].title)) }.isSuccess }
        compose.onAllNodes(hasText(rooms[0].title) and hasClickAction()).onFirst().performClick()
        compose.waitForText("Oda araçları")
        compose.onNode(hasText("Oda araçları")).performClick()
        compose.waitForText("Sağa kaydırma: kapalı")
        compose.onAllNodes(hasText("Sağa kaydırma: kapalı")).onLast().performClick()
        compose.waitForText("Sağa kaydırma: açık")
        // The other room lies after this one in the live list (a drag to the right) or before it (to the left).
        val right = ids.indexOf(rooms[1].id) > ids.indexOf(rooms[0].id)
        compose.onAllNodes(hasText(rooms[0].title)).onFirst().performTouchInput {
            swipe(Offset(if (right) 0f else 700f, centerY), Offset(if (right) 700f else 0f, centerY), 300)
        }
        compose.waitForText(rooms[1].title)
    }

    /** A live room of a new host, opened by a new viewer from the running app's "Canlı" list. */
    private fun enterFromTheHome(title: String): RoomDetail {
        state.signInAsGuest("$title host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody(title)).also { state.api.goLive(it.id) } }
        state.signInAsGuest("$title viewer")
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onAllNodes(hasText("Canlı"))[0].performClick()
        val home = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        compose.waitUntil(30_000) { runCatching { home.performScrollToNode(hasText(room.title)) }.isSuccess }
        compose.onAllNodes(hasText(room.title) and hasClickAction()).onFirst().performClick()
        compose.waitForText("Oda araçları")
        return room
    }

    @Test
    fun aBackPressKeepsTheRoomInABubbleThatBringsItBack() {
        val room = enterFromTheHome("Balon odası")
        // Back: the main screen with the room's bubble; a tap on it is the room again, the bubble gone.
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Odaya dön")
        compose.onNode(hasText("Odaya dön")).performClick()
        compose.waitForText("Oda araçları")
        compose.waitUntil(10_000) { state.currentRoom.value == null }
        // The voice bubble's link to the room kept this way opens it too.
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Odaya dön")
        SesHizmeti.pendingRoute.value = "oda:${room.id}"
        compose.waitForText("Oda araçları")
        assertNull(state.currentRoom.value)
    }
}
