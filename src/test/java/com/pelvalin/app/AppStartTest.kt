package com.pelvalin.app

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.AuthRepository
import app.session.Tokens
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app starts, builds AppState, and its API calls reach the server named by pelvalin.api.url
 * with the device headers; an expired token goes through TokenAuthenticator's refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStartTest {
    companion object {
        private val server = MockWebServer()
        private val requests = CopyOnWriteArrayList<RecordedRequest>()
        @Volatile private var refreshAccepted = true

        // Runs before Robolectric creates PelvaLinApp, so AppState reads this address.
        @BeforeClass @JvmStatic
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    requests += request
                    return when {
                        request.path == "/auth/refresh" && refreshAccepted ->
                            MockResponse().setBody("""{"accessToken":"new-access","refreshToken":"new-refresh"}""")
                        request.path == "/me" && request.getHeader("Authorization") == "Bearer new-access" ->
                            MockResponse().setBody("""{"id":42,"displayName":"Ada"}""")
                        else -> MockResponse().setResponseCode(401)
                    }
                }
            }
            server.start()
            System.setProperty("pelvalin.api.url", server.url("/").toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("pelvalin.api.url")
            server.shutdown()
        }
    }

    // AppState as PelvaLinApp builds it, on a plain Application (StartTest boots PelvaLinApp itself).
    private lateinit var state: AppState

    // The session store outlives each test's AppState, whose start (StartupLoadTask) would sign in with the session
    // an earlier test left on disk: it is cleared first.
    @Before
    fun startSignedOut() {
        requests.clear()
        val context = ApplicationProvider.getApplicationContext<Application>()
        runBlocking { AuthRepository(context).clearSession() }
        state = AppState(context)
    }

    // Leftover AppStates of earlier test classes may refresh here too (the refresh reads pelvalin.api.url
    // when it runs), so only this class's calls count: /me without a token or with one of its "-access" tokens,
    // and refreshes carrying this test's token.
    private fun calls(refreshToken: String) = requests.filter {
        it.path == "/me" && it.getHeader("Authorization").orEmpty().let { a -> a.isEmpty() || a.endsWith("-access") } ||
            it.path == "/auth/refresh" && it.body.clone().readUtf8().contains(refreshToken)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestRetriedWithDeviceHeaders() {
        refreshAccepted = true
        runBlocking { state.deviceStore.saveTokens(Tokens("old-access", "old-refresh")) }

        state.syncRoomState()
        idleUntil { state.profileState.value != null }
        // Every /me that the old token failed is retried before the next test starts.
        fun meWith(token: String) = calls("old-refresh").count { it.path == "/me" && it.getHeader("Authorization") == "Bearer $token" }
        idleUntil { meWith("new-access") >= meWith("old-access") }

        val calls = calls("old-refresh")
        val first = calls.first()
        assertEquals("/me", first.path)
        assertEquals("Bearer old-access", first.getHeader("Authorization"))
        assertEquals("android", first.getHeader("x-platform"))
        assertEquals("1.4.70", first.getHeader("x-app-version"))
        assertNotNull(first.getHeader("x-device-id"))
        assertNotNull(first.getHeader("x-device-key"))
        assertTrue(first.getHeader("User-Agent")!!.startsWith("StreamApp/1.4.70 ("))
        // One refresh, carrying the stored refresh token, however many calls failed at once.
        assertEquals(1, calls.count { it.path == "/auth/refresh" })
        assertEquals("Bearer new-access", calls.last().getHeader("Authorization"))
        assertEquals("/me", calls.last().path)
        assertEquals(42L, state.profileState.value!!.id)
        assertEquals(Tokens("new-access", "new-refresh"), state.deviceStore.tokens.value)
    }

    @Test
    fun rejectedRefreshEndsTheSessionAndTheCallFails() {
        refreshAccepted = false
        runBlocking { state.deviceStore.saveTokens(Tokens("old-access", "revoked")) }

        state.syncRoomState()
        idleUntil { state.deviceStore.tokens.value == null }
        // A little longer, so a retry that should not come would show.
        val settled = System.currentTimeMillis() + 300
        idleUntil { System.currentTimeMillis() > settled }

        // The first test's AppState, refreshed to "new-access", may still call /me here; a refused refresh hands out no token.
        val calls = calls("revoked").filterNot { it.getHeader("Authorization") == "Bearer new-access" }
        assertEquals(1, calls.count { it.path == "/auth/refresh" })
        // No call is retried with another token once the session is gone, and the profile stays unset.
        assertTrue(calls.all { it.getHeader("Authorization") in listOf(null, "Bearer old-access") })
        assertNull(state.deviceStore.tokens.value)
        assertNull(state.profileState.value)
    }
}
