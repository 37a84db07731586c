/*
 * Calls tarzikaBagKopar on the container's api and returns its result.
 */
package app.room3

import com.pelvalin.app.AppState

private class BagKoparCoroutine(private val appContainer: AppState) {
    suspend fun run() = appContainer.api.tarzikaBagKopar()
}
