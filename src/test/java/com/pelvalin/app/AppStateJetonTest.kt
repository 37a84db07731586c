package com.pelvalin.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.social2.ApiException
import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Converting diamonds into JeToNs through AppState, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStateJetonTest : ServerPerClassTest() {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val state = AppState(context)

    @Test
    fun diamondsConvertOnceAndTheDiamondBalanceFollowsTheServer() = runBlocking {
        state.loginAsGuest(context)
        val guest = server.accounts.values.single()
        guest.me = guest.me.copy(wallet = WalletDto(diamond = 5_000))

        state.convertToJeton(2_000, isDiamond = true, idempotencyKey = "dialog-1")
        assertEquals(3_000L, state.diamonds.value)
        assertEquals(100L, state.fetchJeton().balance)

        // A retry of the same dialog converts nothing more.
        state.convertToJeton(2_000, isDiamond = true, idempotencyKey = "dialog-1")
        assertEquals(100L, state.jetonBalance())
        assertEquals(3_000L, guest.me.wallet.diamond)

        // More than the wallet holds is refused and leaves the balance as it was.
        val refused = executeRequest { state.convertToJeton(9_000, isDiamond = true, idempotencyKey = "dialog-2") }
        assertEquals("INSUFFICIENT_FUNDS", (refused.exceptionOrNull() as ApiException).code)
        assertEquals(3_000L, state.diamonds.value)
    }
}
