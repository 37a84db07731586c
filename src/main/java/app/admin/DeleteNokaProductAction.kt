/*
 * Suspending action that calls the API's adminNokaSil with the product's id and returns that
 * result as Any?.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaUrunYonetimDto

class DeleteNokaProductAction(
    private val appState: AppState,
    private val productDto: NokaUrunYonetimDto
) : suspend () -> Any? {
  override suspend fun invoke(): Any? = this@DeleteNokaProductAction.appState.api.adminNokaSil(this.productDto.id)
}
