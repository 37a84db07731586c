package app.game.ui

import com.pelvalin.app.ServerTest
import com.pelvalin.app.idleUntil
import android.app.Application
import android.os.Looper
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.BetBody
import com.pelvalin.app.data.net.GameLimitsDto
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.endGameRounds
import stubs.server.setWallet

/**
 * The lucky games' screens against the server stand-in: the game list with the bet history, and
 * responsible play (the limits view model loads, changes and self-excludes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LuckyGamesTest : ServerTest() {
    // the session store outlives the test: leave no tokens for the next test's AppState

    private fun signIn(device: String) = runBlocking {
        val auth = state.api.guestLogin(GuestLoginBody(device))
        state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
    }

    private fun loaded(): AgeVerifyViewModel = AgeVerifyViewModel(state).also { vm -> idleUntil { vm.pendingAge.value != null } }

    @Test
    fun gameListAndHistoryLoadTogether() {
        signIn("games-1")
        val vm = GameStateViewModel(state)
        idleUntil { !vm.state.value.loading }
        assertEquals(listOf("wheel"), vm.state.value.games.map { it.code })
        assertTrue(vm.state.value.history.isEmpty())
        assertNull(vm.state.value.error)
    }

    @Test
    fun aBetOnTheOpenRoundTakesDiamondsAndCountsForTheRound() {
        val userId = runBlocking {
            val auth = state.api.guestLogin(GuestLoginBody("games-bet"))
            state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            // The room socket, as the main screen connects it: the game's screen follows its rounds there.
            state.musicController.connect(auth.tokens.accessToken)
            auth.user.id
        }
        server.setWallet(userId, 0, 1000)
        idleUntil { state.musicController.connected.value }
        val vm = GameViewModel(state, "wheel")
        idleUntil { vm.state.value.game != null }
        assertEquals(GameState.Open, vm.state.value.phase)
        vm.selectAmount(100)
        vm.startBetRound()
        idleUntil { vm.state.value.myBet > 0 }
        assertEquals(100L, vm.state.value.myBet)
        assertEquals(900L, runBlocking { state.api.me() }.wallet.diamond)
        // too big for the wallet: the bet is refused and the server's message shows
        vm.selectAmount(10_000)
        vm.startBetRound()
        idleUntil { !vm.state.value.placing && vm.state.value.message?.startsWith("Bahsin") == false }
        assertEquals(100L, vm.state.value.myBet)
        assertNotNull(vm.state.value.message)
        // The round closes and settles: its prize shows, the bet is won or lost, a win paid into the wallet and shown.
        server.endGameRounds()
        idleUntil { vm.state.value.phase == GameState.Result }
        val bet = runBlocking { state.api.gameHistory(20) }.items.single()
        assertEquals(GameState.Result, vm.state.value.phase)
        assertEquals(bet.outcome, vm.state.value.resultKey)
        assertEquals(if (bet.payout > 0) "won" else "lost", bet.status)
        assertEquals(900L + bet.payout, runBlocking { state.api.me() }.wallet.diamond)
        // The seed is random: rounds go on until one pays (2x and 5x are 4 of the wheel's 12), and that win shows.
        var paid = bet
        var rounds = 0
        while (paid.payout == 0L && rounds++ < 40) {
            runBlocking { state.api.bet(BetBody(state.api.gameCurrent("wheel").round!!.roundId, "x2", 10, "again-$rounds")) }
            server.endGameRounds()
            paid = runBlocking { state.api.gameCurrent("wheel"); state.api.gameHistory(1) }.items.single()
        }
        idleUntil { vm.state.value.win == paid.payout }
        assertEquals(paid.payout, vm.state.value.win)
    }

    private fun limits(vm: AgeVerifyViewModel) = vm.pendingAge.value as GameLimitsDto

    @Test
    fun lowerLimitAppliesAtOnceHigherWaitsADay() {
        signIn("limits-1")
        val vm = loaded()
        assertNull(limits(vm).dailyBetLimit)
        runBlocking { updateLimitsFlow(vm, buildJsonObject { put("dailyBetLimit", 1000L) }) }
        assertEquals(1000L, limits(vm).dailyBetLimit)
        assertEquals("Limitlerin kaydedildi", vm.verifyResult.value)
        runBlocking { updateLimitsFlow(vm, buildJsonObject { put("dailyBetLimit", 5000L) }) }
        assertEquals(1000L, limits(vm).dailyBetLimit)
        assertEquals(5000L, limits(vm).pending!!.dailyBetLimit)
        assertEquals("Sıkılaştırma hemen, gevşetme 24 saat sonra geçerli olur", vm.verifyResult.value)
        // the next screen reads the same limits back
        assertEquals(1000L, limits(loaded()).dailyBetLimit)
    }

    @Test
    fun selfExclusionHoldsOnTheServer() {
        signIn("limits-2")
        val vm = loaded()
        runBlocking { selfExcludeFlow(vm, 7) }
        assertEquals("Oyunlardan uzak durma başladı", vm.verifyResult.value)
        val again = limits(loaded())
        assertTrue(again.selfExcluded)
        assertNotNull(again.blockedUntil)
        runBlocking { selfExcludeFlow(vm, null) }
        assertNull(limits(vm).blockedUntil)
    }

    @Test
    fun failedLoadShowsDefaultsAndTheMessage() {
        runBlocking { state.deviceStore.saveTokens(Tokens("unknown", "unknown")) }
        val vm = loaded()
        assertEquals(GameLimitsDto(), vm.pendingAge.value)
        assertNotNull(vm.verifyResult.value)
    }
}
