package com.pelvalin.app.ui.room.noka

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.room3.RoomContent
import app.room3.RoomViewModel
import com.pelvalin.app.AppState
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.NokaStartBody
import com.pelvalin.app.data.net.UserDto
import com.pelvalin.app.frameUntil
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A room in Town mode shows its TaRZ Town scene; my walker stands in it and walks where I tap, which the room's socket
 * carries; another walker's menu sends it an act.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class TownSceneTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theScenesWalkerGoesWhereITap() {
        val me = state.signInAsGuest("town-scene-host").user
        val room = runBlocking {
            state.api.createRoom(CreateRoomBody("audio_room", "Kafe odası")).also { state.api.goLive(it.id); state.api.startNoka(it.id, NokaStartBody("cafe")) }
        }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("☕ Kafeler Sokağı").fetchSemanticsNodes().isNotEmpty() }
        // My walker arrives at the entrance, which the server hears.
        idleUntil { runBlocking { state.api.nokaState(room.id) }.players.any { it.userId == me.id } }
        // My walker's sprite (its name, or its id when it has no seat) stands left of the scene's middle, at the entrance.
        val scene = compose.onNodeWithContentDescription("☕ Kafeler Sokağı").fetchSemanticsNode().boundsInRoot
        val mine = hasContentDescription(me.displayName) or hasContentDescription("#${me.id}")
        val walkerX = {
            compose.onAllNodes(mine).fetchSemanticsNodes().map { it.boundsInRoot.center }.filter { it.y in scene.top..scene.bottom }.maxOfOrNull { it.x } ?: 0f
        }
        compose.frameUntil { walkerX() > 0f && walkerX() < scene.left + scene.width / 2 }
        val start = walkerX()
        compose.onNodeWithContentDescription("☕ Kafeler Sokağı").performTouchInput { click(Offset(width * 0.8f, height * 0.8f)) }
        idleUntil { runBlocking { state.api.nokaState(room.id) }.players.single { it.userId == me.id }.x > 0.7f }
        // It walks there on the scene (animateMoveCoroutine), frame by frame: well right of where it stood (the tap is
        // taken to the nearest table, a little left of it).
        compose.frameUntil(10_000) { walkerX() > start + scene.width / 4 }
    }

    /** A host's Town-mode room "[title]" on its screen, and another user ([guestDevice]) who walks into its scene over the room's socket. */
    private fun sceneWithAnotherWalker(hostDevice: String, title: String, guestDevice: String): Pair<Long, UserDto> {
        state.signInAsGuest(hostDevice)
        val room = runBlocking {
            state.api.createRoom(CreateRoomBody("audio_room", title)).also { state.api.goLive(it.id); state.api.startNoka(it.id, NokaStartBody("plaj")) }
        }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("🏖️ Sahil").fetchSemanticsNodes().isNotEmpty() }
        val other = AppState(app)
        val guest = other.signInAsGuest(guestDevice).user
        val viewer = RoomViewModel(other, room.id)
        idleUntil { viewer.uiState.value.connected }
        runBlocking { other.realtime.sendNokaMove(room.id, 0.3f, 0.8f) }
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription(guest.displayName).fetchSemanticsNodes().isNotEmpty() }
        return room.id to guest
    }

    @Test
    fun anotherWalkersMenuSendsAnActWhoseEmojisRiseOverIt() {
        val (_, guest) = sceneWithAnotherWalker("town-act-host", "Sahil odası", "town-act-guest")
        compose.onNodeWithContentDescription(guest.displayName).performClick()
        compose.onNodeWithText("💃").performClick()
        compose.waitForText("🕺")
    }

    @Test
    fun theHostPutsAWalkerOutOfTheRoomFromItsMenu() {
        val (roomId, guest) = sceneWithAnotherWalker("town-kick-host", "Park odası", "town-kick-guest")
        // Block asks once more with "Yasakla"; "Vazgeç" closes the sheet and nobody is banned.
        compose.onNodeWithContentDescription(guest.displayName).performClick()
        compose.onNodeWithText("⛔").performClick()
        compose.onNodeWithText("Yasakla").assertExists()
        compose.onNodeWithText("Vazgeç").performClick()
        compose.onNodeWithText("Yasakla").assertDoesNotExist()
        // Kick's "At", then a reason as on the seats' card, puts the walker out of the room for a time.
        compose.onNodeWithContentDescription(guest.displayName).performClick()
        compose.onNodeWithText("👢").performClick()
        compose.onNodeWithText("At").performClick()
        compose.onNodeWithText("Spam veya dolandırıcılık").performClick()
        idleUntil { runBlocking { state.api.roomBans(roomId) }.items.any { it.userId == guest.id && it.expiresAt != null && it.reason == "Spam veya dolandırıcılık" } }
    }
}
