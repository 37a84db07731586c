/*
 * Fetches the vitrin result from the session's API and returns it as Any.
 */
package app.admin

import com.pelvalin.app.AppState

class ShowcaseLoader2(private val viewModel: AppState) {
    suspend fun load(): Any = viewModel.api.vitrin()
}
