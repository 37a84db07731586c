/*
 * Checks that a visitor in someone else's Town-mode room who picks another area ends up hosting
 * their own live room in that scene. A host creates a room, puts it live and starts Town mode in
 * the cafe scene. A second guest then signs in on the same AppState, so the screen runs as the
 * visitor. The route graph opens at the TarzLand hub, and the lobby is opened through the
 * navigator. The result is read back from the server through the visitor's live room id and that
 * room's Town state.
 */
package com.pelvalin.app.ui.room.noka

import android.app.Application
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.navigation.NavDispatchLambda
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.NokaStartBody
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A visitor in a room in Town mode (the route graph's "room/{roomId}") picks another TaRZ Town area: their own room
 * goes live and opens, in Town mode in that scene.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class TownAreaPickTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aVisitorsPickOpensTheirOwnRoomInThatScene() {
        // The lobby is created while this host's session is current, so it belongs to the host and
        // not the visitor.
        state.signInAsGuest("town-pick-host")
        val lobby = runBlocking {
            state.api.createRoom(CreateRoomBody("audio_room", "Kasaba lobisi")).also { state.api.goLive(it.id); state.api.startNoka(it.id, NokaStartBody("cafe")) }
        }
        // Signing in again replaces the session in state, so everything after this runs as the
        // visitor.
        val me = state.signInAsGuest("town-pick-visitor").user
        lateinit var actions: AppNavigator
        compose.setContent {
            val nav = rememberNavController()
            actions = remember(nav) { AppNavigator(nav) }
            @Suppress("UNCHECKED_CAST")
            NavHost(nav, "tarzland", builder = remember(nav) { NavDispatchLambda(state, nav, actions, 4) } as NavGraphBuilder.() -> Unit)
        }
        // runOnIdle waits for the first composition, which is also what assigns actions before it
        // is used.
        compose.runOnIdle { actions.openRoom(lobby.id) }
        // The cafe scene's description on screen shows the lobby's Town scene has loaded.
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("☕ Kafeler Sokağı").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("🏖️ Sahil").performClick()
        // My own room opens and, once I host it, starts Town mode in the beach scene.
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("🏖️ Sahil").fetchSemanticsNodes().isNotEmpty() }
        // The !! fails the test if the pick put no room live for the visitor.
        val mine = runBlocking { state.api.user(me.id) }.liveRoomId!!
        // The area's button reads Sahil while its scene key on the server is plaj.
        assertEquals("plaj", runBlocking { state.api.nokaState(mine) }.scene)
    }
}
