package com.pelvalin.app.ui.room.noka

import android.app.Application
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertHeightIsAtLeast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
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
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * TaRZLand as the app's route graph (`NavDispatchLambda` kind 4) opens it: the hub (route "tarzland", the assistant
 * menu's "TaRZLand" without a last room) shows the caller's drops, "Ağacıma git" puts the caller's own room live and
 * opens it in Town mode, whose scene draws the tree, and there the tree's panel waters the tree, asks the room for water, which the room hears, and
 * buys fertilizer for diamonds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class TarzLandMerkezTest : ServerTest() {
    // A phone's screen (Robolectric's default is smaller), where the room shows its tree's panel whole. The v2 rule
    // resumes the screens' own coroutines (the hub's launch) on the main thread, as the app does.
    @get:Rule
    val compose = createComposeRule()

    // The room may hear an action before its answer is in, and the panel's buttons wait for that answer. Each is a whole
    // button on this screen, at least its 26-dp icon high (stacked in the room's column, the last was squeezed to a pixel).
    private fun tapWhenEnabled(label: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(label) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(label) and isEnabled()).assertHeightIsAtLeast(26.dp).performClick()
    }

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
        // The Town scene draws the room's tree at its place (TarzLand's drawTarzLandTree).
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Elmas ağacı")).fetchSemanticsNodes().isNotEmpty() }
        // The room's panel and its Town scene share one TarzLandViewModel: the tree is read once at start.
        val treeReads = generateSequence { server.web.takeRequest(0, TimeUnit.SECONDS) }.count { it.method == "GET" && it.path!!.endsWith("/tarzland") }
        assertEquals(1, treeReads)
        compose.onNodeWithText("▾", substring = true).performClick()
        tapWhenEnabled("Sula")
        compose.waitForText("💧10")
        tapWhenEnabled("Su iste")
        compose.waitForText("ağaç için su istiyor!")
        // The fertilizer's dialog carries the first commit's labels (NokaComposables): 500 diamonds pour 100 water.
        tapWhenEnabled("Gübre")
        compose.onNode(hasText("Gübre at") and hasClickAction()).performClick()
        compose.waitForText("💧110")
        // The room hears the pour (the can's layer, GraphicsLayerLambda kind 2): 110 water takes the tree to stage 3.
        compose.waitForText("Ağaç büyüdü! (3. aşama)")
    }
}
