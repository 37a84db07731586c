/*
 * Fetches rooms through the repository API with the fixed arguments null, 50 and null.
 */
package app.admin

import com.pelvalin.app.AppState

internal class FetchLuckyListAction(
    private val repository: AppState,
) {
    // FetchLuckyList action
    suspend operator fun invoke() = repository.api.rooms(null, 50, null)
}
