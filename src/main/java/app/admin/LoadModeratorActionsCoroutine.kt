package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal suspend fun LoadModeratorActionsCoroutine(
    viewModel: AdminViewModel,
    filterId: Long?,
    filterSeed: Long,
) {
    // A failed request returns without touching state, so the current list and cursor stay.
    val page = ApiErrors.executeRequest { viewModel.DeviceBanUpdater(filterId, filterSeed) }.getOrNull() ?: return
    // The next-page cursor is taken from this page even when every item was already known.
    viewModel.uiState.update { state ->
        // Results for a filter that is no longer selected are ignored; known actions are not added twice.
        if (state.modActionsFilter != filterId) state
        else state.copy(
            modActions = state.modActions + page.items.filter { item ->
                state.modActions.none { it.id == item.id }
            },
            modActionsNext = page.nextBeforeId,
        )
    }
}
