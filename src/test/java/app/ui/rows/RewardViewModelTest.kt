/*
 * Builds RewardViewModel for a freshly signed-in guest and checks that one load brings the wallet,
 * its history and the withdraw config. A refresh after sign-out then fails, but it keeps what was
 * already shown and adds the error.
 */
package app.ui.rows

import com.pelvalin.app.ServerTest
import com.pelvalin.app.idleUntil
import android.app.Application
import android.os.Looper
import app.session.Tokens
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.WalletDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wallet screen's model as the app builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardViewModelTest : ServerTest() {
    @Test
    fun walletHistoryAndConfigLoadTogetherAndAFailedRefreshKeepsThemWithTheError() {
        runBlocking {
            val auth = state.api.guestLogin(GuestLoginBody("cihaz-cuzdan"))
            state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        }
        val model = RewardViewModel(state)
        // The model starts loading when it is built; the test waits until loading clears.
        idleUntil { !model.state.value.loading }
        with(model.state.value) {
            // A new guest has the default wallet and an empty history.
            assertEquals(WalletDto(), wallet)
            assertEquals(emptyList<Any?>(), history)
            assertNotNull(withdrawConfig)
            assertNull(error)
            assertFalse(refreshing)
        }

        // Signed out, every load fails: what was shown stays, with the wallet's error.
        runBlocking { state.deviceStore.clearSession() }
        // isRefresh = true takes the refresh path; the checks below show refreshing is false again
        // after the failure.
        model.refreshWallet(isRefresh = true)
        // Waits on the error rather than on loading, because the failure is the awaited outcome.
        idleUntil { model.state.value.error != null }
        with(model.state.value) {
            assertEquals(WalletDto(), wallet)
            assertNotNull(withdrawConfig)
            assertNotNull(error)
            assertFalse(refreshing)
        }
    }
}
