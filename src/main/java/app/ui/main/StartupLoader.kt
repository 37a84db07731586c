package app.ui.main

import com.pelvalin.app.AppState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.StartupLoader(viewModel: AppState) {
    val currentUserId = viewModel.deviceStore.deviceId()
    if (currentUserId != null) {
        val musicController = viewModel.musicController
        // The existing socket is kept unless it is missing or its token differs from the device
        // id.
        if (musicController.socket == null || musicController.authToken != currentUserId) {
            musicController.connect(currentUserId)
        }
    }

    viewModel.syncRoomState()
    viewModel.syncGifts()
    val repository = viewModel.roomRepository
    if (repository.isConfigured()) {
        // Runs only when the repository is configured, on the repository's own scope.
        repository.scope.launch { SyncPushTokenLambda(null, repository) }
    }
    viewModel.scope.launch { RoomSyncer(viewModel) }
}
