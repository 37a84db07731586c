/*
 * Calls LoadEarnSettings twice with a result state and two callbacks: first with no session, where
 * it reports the server's error and leaves the state null, then as a guest marked as host, where
 * it fills the state. The @Before step clears any tokens left from earlier tests so that the first
 * call really runs signed out.
 */
package app.earn

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.ServerPerClassTest
import com.pelvalin.app.data.net.EarnSettingsDto
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Earn settings: a host's prices load into the screen's state; a load without a session reports the error instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EarnSettingsTest : ServerPerClassTest() {
    private val app = AppState(ApplicationProvider.getApplicationContext<Application>())

    // The session file outlives each test's Application (DataStore keeps one per process): start signed out.
    @Before
    fun signedOut() = runBlocking { app.deviceStore.loadTokens(); app.deviceStore.clearSession() }

    @Test
    fun aHostsPricesLoadAndAFailedLoadReportsItsMessage() = runBlocking {
        // Receives the loaded settings; it stays null while the loads fail.
        val settings = mutableStateOf<EarnSettingsDto?>(null)
        val failures = mutableListOf<String>()
        LoadEarnSettings(app, settings, { failures += it }, { failures += "done" })()
        // The failed load passes the server's message to the first callback, then calls the second
        // one.
        assertEquals(listOf("Missing or invalid access token", "done"), failures)
        assertEquals(null, settings.value)

        val auth = app.api.guestLogin(GuestLoginBody("kazanc-cihazi"))
        // Makes the guest a host on the server, under its lock, before the tokens are saved and
        // the settings loaded.
        synchronized(server) { server.accounts.getValue(auth.user.id).let { it.me = it.me.copy(isHost = true) } }
        app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        LoadEarnSettings(app, settings, { failures += it }, { failures += "done" })()
        assertTrue(settings.value!!.eligible)
        assertEquals(listOf(0, 10, 20, 50), settings.value!!.dmPrices)
        // Still two entries, so the successful load added nothing through either callback.
        assertEquals(2, failures.size)
    }
}
