package com.pelvalin.app.ui.room.noka

import android.app.Application
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.navigation.NavDispatchLambda
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * TaRZLand as the app's route graph (`NavDispatchLambda` kind 4) opens it: the hub (route "tarzland", the assistant
 * menu's "TaRZLand" without a last room) shows the caller's drops, "Ağacıma git" puts the caller's own room live and
 * opens it in Town mode, and there the tree's panel waters the tree, asks the room for water, which the room hears, and
 * buys fertilizer for diamonds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class TarzLandMerkezTest : ServerTest() {
    // A phone's screen (Robolectric's default is smaller), where the room shows its tree's panel whole. The v2 rule
    // resumes the screens' own coroutines (the hub's launch) on the main thread, as the app does.
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theHubOpensMyRoomWhereMyTreeIsWateredAndAsksForWater() {
        val me = state.signInAsGuest("tarzland-hub").user
        server.accounts.getValue(me.id).apply { this.me = this.me.copy(wallet = WalletDto(diamond = 500)) }
        compose.setContent {
            val nav = rememberNavController()
            val actions = remember(nav) { AppNavigator(nav) }
            @Suppress("UNCHECKED_CAST")
            NavHost(nav, "tarzland", builder = remember(nav) { NavDispatchLambda(state, nav, actions, 4) } as NavGraphBuilder.() -> Unit)
        }
        compose.waitForText("100 damlam")
        compose.onNodeWithText("🌱 Ağacıma git").performScrollTo().performClick()

        compose.waitForText("Benim yayında")
        compose.waitUntil(10_000) { synchronized(server) { server.rooms.values.single().detail.mode } == "tarznoka" }
        compose.waitForText("▾")
        compose.onNodeWithText("▾", substring = true).performClick()
        compose.onNodeWithText("Sula").performClick()
        compose.waitForText("💧10")
        compose.onNodeWithText("Su iste").performClick()
        compose.waitForText("ağaç için su istiyor!")
        // The fertilizer's dialog carries the first commit's labels (NokaComposables): 500 diamonds pour 100 water.
        compose.onNodeWithText("Gübre").performClick()
        compose.onNode(hasText("Gübre at") and hasClickAction()).performClick()
        compose.waitForText("💧110")
    }
}
