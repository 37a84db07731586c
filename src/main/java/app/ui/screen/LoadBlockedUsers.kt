package app.ui.screen

import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.CoroutineScope

/** Engellenen kullanıcıları yükler; hatada liste boşalır. */
suspend fun loadBlockedUsers(viewModel: AppViewModel) {
    // A failed request leaves an empty list, the same as having no blocks.
    viewModel.state.value = executeRequest { viewModel.app.api.blocks() }.getOrNull()?.items ?: emptyList()
}

/** The start-up job AppViewModel launches in its viewModelScope. */
class LoadBlockedUsers(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBlockedUsers(viewModel)
}
