package app.ui.rows

import billing.PurchaseManager

// The event flow never completes, so this keeps collecting for the lifetime of the caller.
internal suspend fun StateCollectLambda(viewModel: StateViewModel) {
    // The cast throws ClassCastException unless profileProvider currently holds a PurchaseManager.
    val pm = viewModel.repository.profileProvider.value as PurchaseManager
    pm.eventFlow.collect(ActionCollector(0, viewModel))
}
