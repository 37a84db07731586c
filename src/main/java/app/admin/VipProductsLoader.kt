/*
 * Fetches the store products listed under the "vip" key.
 */
package app.admin

import com.pelvalin.app.AppState

class VipProductsLoader(
    private val repo: AppState
) {
    suspend operator fun invoke() = repo.api.magazaUrunleri("vip")
}
