package com.pelvalin.app

import android.os.Looper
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
