package app.admin

import kotlinx.coroutines.flow.update

/** Status option selection (index -> selected status). */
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
            viewModel.stateFlow.update {
                it.copy(reportStatus = status)
            }.also { viewModel.loadMore() }
        // The old list is cleared first so entries from the previous filter are not shown while
        // reloading.
        1 ->
            viewModel.stateFlow.update {
                it.copy(modActions = emptyList(), modActionsFilter = status)
            }.also { viewModel.loadSummary() }
        else ->
            viewModel.stateFlow.update {
                it.copy(filteredItems = emptyList(), statusFilter = status)
            }.also { viewModel.loadInitial() }
    }
    Unit
}
