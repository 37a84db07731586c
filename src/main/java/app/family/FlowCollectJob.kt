package app.family

import androidx.compose.runtime.MutableState

// Mirrors every emitted UI state into the given state holder.
internal suspend fun FlowCollectJob(
    viewModel: GiftViewModel,
    collectedState: MutableState<Any?>
): Nothing = viewModel.uiState.collect { giftState ->
    collectedState.value = giftState
}
