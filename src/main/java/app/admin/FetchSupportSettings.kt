/*
 * Suspending wrapper that returns the result of repository.api.destekAyar().
 */
package app.admin

import com.pelvalin.app.AppState

internal class FetchSupportSettings(
    private val repository: AppState,
) {
    suspend operator fun invoke() = repository.api.destekAyar()
}
