package app.ui.screen

import com.pelvalin.app.data.net.executeRequest

/** Engellenen kullanıcıları yükler; hatada liste boşalır. */
suspend fun loadBlockedUsers(viewModel: AppViewModel) {
    // A failed request leaves an empty list, the same as having no blocks.
    viewModel.state.value = executeRequest { viewModel.app.api.blocks() }.getOrNull()?.items ?: emptyList()
}
