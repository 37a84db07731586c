package com.pelvalin.app

import android.os.Looper
import app.session.Tokens
import com.pelvalin.app.data.net.AuthResponse
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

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
