package com.pelvalin.app.ui.room.noka

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The TaRZLand hub screen: its overview from the server, with the caller's drops and the rooms' trees. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TarzLandMerkezTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheDropsLeftAndTheWateredRoom() {
        runBlocking {
            val auth = state.api.guestLogin(GuestLoginBody("hub-1"))
            state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            val room = state.api.createRoom(CreateRoomBody("audio", "Bahçe odası"))
            repeat(2) { state.api.tarzlandSula(room.id) }
        }
        compose.setContent { TarzLandMerkezScreen(state, AppNavigator(rememberNavController())) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("80 damlam")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Bahçe odası", substring = true)).assertExists()
    }
}
