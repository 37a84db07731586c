/*
 * Rents special ID numbers through the app state's store calls against the test server. Before
 * renting, each guest's diamond balance is written directly into the server-side account. The
 * tests cover a retry with the same key that charges only once, and a refusal when the balance is
 * too small.
 */
package app.telratra

import android.app.Application
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Renting a special ID, as the store screen does it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelraTraStoreTest : ServerTest() {
    /** Signs in as a new guest holding [diamonds]. */
    private fun signIn(device: String, diamonds: Long) = runBlocking {
        val auth = state.api.guestLogin(GuestLoginBody(device))
        // Saving the tokens makes the later state calls run as this guest.
        state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        val account = server.accounts.getValue(auth.user.id)
        // Only the wallet's diamond field is replaced; the rest of the account stays as it was.
        account.me = account.me.copy(wallet = account.me.wallet.copy(diamond = diamonds))
    }

    @Test
    fun rentingMakesTheIdMineAndARetryWithTheSameKeyPaysOnce() = runBlocking {
        signIn("id-1", 12_000)
        state.rentTelraTra(1003, "telratra-a")
        // Same key "telratra-a": the retry must not charge a second time.
        state.rentTelraTra(1003, "telratra-a")

        val store = state.fetchTelraTraStore()
        assertEquals(1003, store.mineNumber)
        assertEquals("mine", store.items.first { it.number == 1003 }.state)
        // 12_000 minus one rent leaves 7_000, so renting 1003 costs 5_000 here and was charged
        // only once.
        assertEquals(7_000L, state.api.me().wallet.diamond)
    }

    @Test
    fun withTooFewDiamondsTheRentFailsWithTheServersMessage() {
        signIn("id-2", 100)
        val failure = assertThrows(IllegalStateException::class.java) { runBlocking { state.rentTelraTra(1004, "telratra-b") } }
        assertEquals("Yeterli elmasın yok.", failure.message)
        // After the failed rent, number 1004 is still free.
        assertEquals("free", runBlocking { state.fetchTelraTraStore() }.items.first { it.number == 1004 }.state)
    }
}
