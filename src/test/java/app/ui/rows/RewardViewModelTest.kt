package app.ui.rows

import com.pelvalin.app.idleUntil
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.AuthRepository
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.WalletDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LuckyServer

/** The wallet screen's model as the app builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardViewModelTest {
    private val server = LuckyServer().start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // A session an earlier test stored is not valid on this server: signed out, the start-up load leaves the tokens alone.
    init { runBlocking { AuthRepository(context).clearSession() } }

    private val app = AppState(context)

    // The stored session outlives the test in this process: none is left for the next test's AppState.
    @After
    fun tearDown() {
        runBlocking { app.deviceStore.clearSession() }
        server.close()
    }

    @Test
    fun walletHistoryAndConfigLoadTogetherAndAFailedRefreshKeepsThemWithTheError() {
        runBlocking {
            val auth = app.api.guestLogin(GuestLoginBody("cihaz-cuzdan"))
            app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        }
        val model = RewardViewModel(app)
        idleUntil { !model.state.value.loading }
        with(model.state.value) {
            assertEquals(WalletDto(), wallet)
            assertEquals(emptyList<Any?>(), history)
            assertNotNull(withdrawConfig)
            assertNull(error)
            assertFalse(refreshing)
        }

        // Signed out, every load fails: what was shown stays, with the wallet's error.
        runBlocking { app.deviceStore.clearSession() }
        model.refreshWallet(isRefresh = true)
        idleUntil { model.state.value.error != null }
        with(model.state.value) {
            assertEquals(WalletDto(), wallet)
            assertNotNull(withdrawConfig)
            assertNotNull(error)
            assertFalse(refreshing)
        }
    }
}
