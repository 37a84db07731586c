/*
 * Calls the vitrin endpoint directly, so any error reaches the caller unwrapped.
 */
package app.admin

import com.pelvalin.app.AppState

private class FetchVitrinJob(private val repository: AppState) {
    private suspend fun run() = repository.api.vitrin()
}
