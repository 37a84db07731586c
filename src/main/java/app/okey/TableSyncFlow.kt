/*
 * Closes the table; on success it marks the current table id closed, and on failure it shows the
 * error's message.
 */
package app.okey

import com.pelvalin.app.data.net.ApiErrors

internal class TableSyncFlow(private val owner: OkeyTableViewModel) {
    suspend fun run() {
        ApiErrors.runCatching { OkeyCloseSuspend(owner)() }
            .onSuccess { owner.markClosed(owner.uiState.value.table?.id) }
            .onFailure { owner.setError(owner.errorMessage(it)) }
    }
}
