/*
 * Checks the user's jeton status before opening a table: when jetons are enabled it shows the
 * payment choice, otherwise it opens the table directly with no stake.
 */
package app.okey

import app.room3.ToggleAction
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.JetonDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class JetonPurchaseSuspend(val viewModel: OkeyTableViewModel, val target: ToggleAction) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed request yields null, which falls through to opening the table.
        val dto: JetonDto? = ApiErrors.executeRequest(JetonsSuspend(viewModel)).getOrNull()
        if (dto != null && dto.enabled) {
            // Jetons are required: remember the target and show the jeton prompt instead of opening
            viewModel.toggleAction = target
            viewModel.uiState.update { it.copy(opening = false, paySecimi = true, jeton = dto.balance) }
            return
        }
        viewModel.createTable(null, target, false)
    }
}
