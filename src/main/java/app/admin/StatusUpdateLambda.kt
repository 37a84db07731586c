package app.admin

import kotlinx.coroutines.flow.update

/**
 * Status option selection (index -> selected status): kind 0 the reports' status, 1 the moderator whose actions the
 * log shows (the option is the moderator's id as text; the log reloads through setAssignee), any other the
 * withdrawals' status (reloaded by loadCurrentItem).
 */
fun statusUpdateLambda(
    kind: Int,
    viewModel: AdminViewModel,
    statuses: List<String>,
): (Int) -> Unit = { index ->
    val status = statuses[index]
    when (kind) {
        // An index outside statuses throws before any state changes. Each reload starts only after
        // its filter is stored.
        0 ->
            viewModel.uiState.update {
                it.copy(reportStatus = status)
            }.also { viewModel.loadMore() }
        // The old list is cleared first so entries from the previous filter are not shown while
        // reloading.
        1 ->
            viewModel.uiState.update {
                it.copy(modActions = emptyList(), modActionsFilter = status.toLongOrNull())
            }.also { viewModel.setAssignee(viewModel.uiState.value.modActionsFilter) }
        else ->
            viewModel.uiState.update {
                it.copy(withdrawals = emptyList(), withdrawalStatus = status)
            }.also { viewModel.loadCurrentItem() }
    }
    Unit
}
