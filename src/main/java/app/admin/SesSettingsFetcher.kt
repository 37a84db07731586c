/*
 * Fetches the sesAyar settings through the app state's API and returns the response.
 */
package app.admin

import com.pelvalin.app.AppState

class SesSettingsFetcher(
    private val apiContainer: AppState,
) {
    suspend fun fetch(): Any = apiContainer.api.sesAyar()
}
