/*
 * Runs a LuckyFetchJob for one user filter through ApiErrors.executeRequest, then folds the result
 * into the AdminViewModel's uiState.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun applyModeratorActionsCoroutine(
    holder: AdminViewModel,
    userId: Long?,
) {
    val result = ApiErrors.executeRequest { LuckyFetchJob(holder, userId)() }
    holder.uiState.update { current ->
        // Results for a filter that is no longer selected are dropped.
        if (current.modActionsFilter != userId) {
            current
        } else {
            // On failure, actions become empty, the cursor null and the message
            // ApiErrors.userMessage; on success, the message is cleared; loading is cleared either
            // way.
            val response = result.getOrNull()
            val actions = response?.items ?: emptyList()
            val nextId = response?.nextBeforeId
            val e = result.exceptionOrNull()
            current.copy(
                loading = false,
                modActions = actions,
                modActionsNext = nextId,
                message = if (e == null) null else ApiErrors.userMessage(e),
            )
        }
    }
}
