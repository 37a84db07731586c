/*
 * Sets a user's wealth or popularity level, refreshes the views on success and posts the result
 * text into the view model's UI state.
 */
package app.admin

import com.pelvalin.app.data.net.AdminLevelAdjustResponse
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal suspend fun LevelAdjustJob(
    onRefresh: () -> Unit,
    viewModel: AdminViewModel,
    userId: Long,
    kind: String,
    level: Int,
    note: String,
) {
    val result = ApiErrors.executeRequest {
        UserLevelLower(viewModel, userId, kind, level, note)()
    }
    val response = result.getOrNull()
    // The refresh callback and the detail reload run only when a response came back.
    if (response != null) {
        onRefresh()
        viewModel.loadUserDetail(userId)
    }
    val message = if (response != null) {
        // Any kind other than "wealth" gets the popularity label.
        val label = if (kind == "wealth") "Refah" else "Pop\u00fclerlik"
        "$label seviyesi $level yap\u0131ld\u0131"
    } else {
        // If neither a response nor an exception is present, the message stays null.
        result.exceptionOrNull()?.let { levelErrorMessage(it) }
    }
    // busy is cleared on both success and failure.
    viewModel.uiState.update { it.copy(message = message, busy = false) }
}
