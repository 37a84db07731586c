/*
 * Loads the admin purchases view by running PurchasesLoadAction inside ApiErrors.executeRequest.
 * It then writes the result into two Compose states: the purchases, and a user-readable error
 * message.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminPurchasesView
import com.pelvalin.app.data.net.ApiErrors
import androidx.compose.runtime.MutableState

internal class AdminPurchasesLoader(
    private val repository: AppState,
    private val adminPaneOpen: MutableState<String>,
    private val accessSource: MutableState<String>,
    private val purchases: MutableState<AdminPurchasesView?>,
    private val purchasesError: MutableState<String?>,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest {
            PurchasesLoadAction(adminPaneOpen, accessSource, repository)()
        }
        // On failure the previously loaded purchases stay visible.
        result.getOrNull()?.let { purchases.value = it }
        // Runs on every outcome, so a successful load clears a stale error to null.
        purchasesError.value = result.exceptionOrNull()?.let(ApiErrors::userMessage)
    }
}
