/*
 * Runs StartupLoader against a local LuckyServer and watches musicController's socket. No socket
 * exists while signed out. One is opened after tokens are saved, bound to the access token. A
 * repeat load with the same token keeps that same instance.
 */
package app.ui.main

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.session.AuthRepository
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.LuckyServer

/** The main screen's start-up load: the room socket follows the session's access token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupLoaderTest {
    /**
     * Started when the test instance is built, so each test has its own server; tearDown closes
     * it.
     */
    private val server = LuckyServer().start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * This init block runs before app is initialized, so AppState starts with no stored session.
     */
    init { runBlocking { AuthRepository(context).clearSession() } }

    private val app = AppState(context)

    @After
    fun tearDown() {
        // Closing the socket and clearing the stored session keep this test's state out of the
        // next test's AppState.
        app.musicController.disconnect()
        runBlocking { app.deviceStore.clearSession() }
        server.close()
    }

    @Test
    fun socketConnectsOnlyWhenSignedInAndIsKeptWhileTheTokenIsTheSame() {
        // Signed out: no socket is opened.
        runBlocking { StartupLoader(app) }
        assertNull(app.musicController.socket)

        val auth = runBlocking { app.api.guestLogin(GuestLoginBody("cihaz-baslangic")) }
        runBlocking { app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken)) }
        runBlocking { StartupLoader(app) }
        val socket = app.musicController.socket
        assertNotNull(socket)
        assertEquals(auth.tokens.accessToken, app.musicController.authToken)

        // The same token again keeps the socket.
        runBlocking { StartupLoader(app) }
        // assertSame checks identity, so a reconnect that made a new socket object would fail
        // here.
        assertSame(socket, app.musicController.socket)
    }
}
