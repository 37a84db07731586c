/*
 * Returns the result of the API's adminPanoDmGonderenler call, passing 200.
 */
package app.admin

import com.pelvalin.app.AppState

class AdminPanoMessagesFetcher(private val app: AppState) {
    suspend operator fun invoke() = app.api.adminPanoDmGonderenler(200)
}
