/*
 * Fetches jetons in one suspending call on the app state's API client.
 */
package app.family

import com.pelvalin.app.AppState

class JetonsFetchLambda(val container: AppState) {
    suspend fun run() = container.api.jetons()
}
