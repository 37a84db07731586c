package com.pelvalin.app

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.session.AuthRepository
import app.session.Tokens
import com.pelvalin.app.data.net.AuthResponse
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.Shadows.shadowOf
import stubs.server.LuckyServer
import stubs.server.makeAdmin

/**
 * Lets the main looper run (where AppState's tasks and viewModelScope resume) until [done] holds,
 * for at most 10 s; the caller checks what it waited for.
 */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Lets compose and the main looper run until [done] holds, for at most 10 s: under the v2 rule the screen's own
 * coroutines (LaunchedEffect, rememberCoroutineScope) run only while compose idles, the view models' on the looper.
 */
fun ComposeTestRule.idleUntil(done: () -> Boolean) = waitUntil(10_000) { waitForIdle(); done() }

/**
 * On a held test clock (a screen that never idles, as the 'Canlı' home with its ever-scrolling ranking row), steps a
 * frame at a time until [done] holds, for at most [ms].
 */
fun ComposeTestRule.frameUntil(ms: Long = 30_000, done: () -> Boolean) = waitUntil(ms) { mainClock.advanceTimeByFrame(); done() }

/** Waits until some node shows [text] (a part of its text is enough). */
fun ComposeTestRule.waitForText(text: String, ms: Long = 30_000) =
    waitUntil(ms) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

/**
 * Signs a guest of [device] in and keeps the session. The tokens are saved from the app's scope while the
 * main looper runs: AppState's startup task may hold the session lock on the main thread, which a
 * runBlocking here would starve.
 */
fun AppState.signInAsGuest(device: String): AuthResponse {
    val auth = runBlocking { api.guestLogin(GuestLoginBody(device)) }
    val saved = coroutineScope.launch { deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken)) }
    idleUntil { saved.isCompleted }
    return auth
}

/**
 * A signed-out AppState against its own server stand-in, with a ViewModelStore for the screens' view models;
 * the store, the session and the server are cleared after each test.
 */
abstract class ServerTest {
    protected val server = LuckyServer().start()
    protected val app: Application = ApplicationProvider.getApplicationContext()

    // The session store lives as long as the process: a token kept by an earlier test would be
    // refused by this server, and its failed refresh would sign this test out.
    init {
        runBlocking { AuthRepository(app).clearSession() }
    }

    protected val state = AppState(app)
    protected val store = ViewModelStore()
    private val users = ArrayList<AppState>()

    /** One more AppState, a guest of [device] (made admin if asked) with its profile loaded. */
    protected fun signedIn(device: String, admin: Boolean = false): AppState {
        val user = AppState(app).also { users += it }
        // The role comes before the sign-in is kept: the AppState's own profile read (StartupLoadTask) starts once the
        // tokens are saved, and an answer from before the role would land after the read below.
        if (admin) server.makeAdmin(runBlocking { user.api.guestLogin(GuestLoginBody(device)) }.user.id)
        user.signInAsGuest(device)
        runBlocking { user.setProfile(user.api.me()) }
        return user
    }

    @After
    fun tearDown() {
        store.clear()
        // Cleared from the app's scope while the main looper runs, as the sign-in saves it.
        for (each in users + state) {
            val cleared = each.coroutineScope.launch { each.deviceStore.clearSession() }
            idleUntil { cleared.isCompleted }
        }
        server.close()
    }
}
