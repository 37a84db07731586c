/*
 * Checks a room's TaRZLand tree through TarzLandViewModel against the test server. A new guest
 * creates a room and loads its tree. Each action is then run and polled until the model stops
 * loading before its numbers are read. Watering moves drops, stage and the top list by fixed
 * steps, and harvest and fertilize on a new tree each come back with their own refusal message.
 */
package com.pelvalin.app.ui.room.noka

import android.app.Application
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The TaRZLand tree of a room, through the screen's view model, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TarzLandViewModelTest : ServerTest() {
    // the session store outlives the test: leave no tokens for the next test's AppState
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Signs in as a new guest, opens a room and the tree's view model for it, loaded. */
    private fun ownTree(device: String): TarzLandViewModel = runBlocking {
        // Stores the guest's tokens so the room creation and the view model's calls that follow
        // are made as this guest.
        val auth = state.api.guestLogin(GuestLoginBody(device))
        state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        val room = state.api.createRoom(CreateRoomBody("audio", "Bahçe"))
        TarzLandViewModel(state, room.id, scope).also { vm ->
            vm.load(silent = false)
            until { vm.state != null }
        }
    }

    /**
     * Polls every 10 ms and gives up silently after 10 seconds, so a condition that never holds
     * shows up as the next assertion failing.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    private fun TarzLandViewModel.act(action: TarzLandViewModel.() -> Unit) {
        action()
        // The action has to raise isLoading before it returns, or this wait can pass at once and
        // the asserts read the old state.
        until { !isLoading }
    }

    @Test
    fun wateringSpendsDropsAndGrowsTheTree() {
        val vm = ownTree("tl-1")
        assertEquals(1, vm.state!!.tree.stage)
        assertEquals(100, vm.state!!.me.drops)
        // From 100 drops, three waterings leave 70, so each costs 10; the 30 given make the caller
        // the single top entry and take the tree from stage 1 to 2.
        repeat(3) { vm.act { water() } }
        assertEquals(70, vm.state!!.me.drops)
        assertEquals(2, vm.state!!.tree.stage)
        assertEquals(30, vm.state!!.top.single().amount)
    }

    @Test
    fun refusedActionsShowTheirOwnMessages() {
        val vm = ownTree("tl-2")
        vm.act { harvest() }
        assertEquals("Ağaç henüz hasada hazır değil.", vm.message)
        vm.act { fertilize() }
        assertEquals("Yeterli elmasın yok.", vm.message)
        assertFalse(vm.state!!.me.canHarvest)
    }
}
