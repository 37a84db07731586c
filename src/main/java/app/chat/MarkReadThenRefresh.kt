package app.chat

import com.pelvalin.app.data.net.executeRequest

/**
 * Marks id read for this conversation, then reloads app-wide data.
 */
suspend fun markReadThenRefresh(viewModel: DmViewModel, id: Long) {
    executeRequest { markRead(viewModel, id) }
    // Refresh once the mark-read request is done, whatever its outcome.
    viewModel.appContainer.syncGifts()
}
