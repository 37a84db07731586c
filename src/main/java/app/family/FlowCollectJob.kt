package app.family

import app.state.MutableState

// Mirrors every emitted UI state into the given state holder.
suspend fun FlowCollectJob(
    viewModel: GiftViewModel,
    collectedState: MutableState<Any?>
): Nothing = viewModel.uiStateFlow.collect { giftState ->
    collectedState.value = giftState
}
