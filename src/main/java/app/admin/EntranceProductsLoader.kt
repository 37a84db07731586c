/*
 * Fetches the store products listed under the "entrance" key.
 */
package app.admin

import com.pelvalin.app.AppState

class EntranceProductsLoader(
    private val repo: AppState
) {
    suspend operator fun invoke() = repo.api.magazaUrunleri("entrance")
}
