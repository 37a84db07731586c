/*
 * Runs startup work. It first connects the music controller's socket with the stored access token
 * when needed, then syncs room state and gifts in order. Last, it launches push-token sync and a
 * RoomSyncer pass in their own scopes without waiting for them.
 */
package app.ui.main

import app.room2.RoomSyncer
import com.pelvalin.app.AppState
import push.syncPushToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.StartupLoader(viewModel: AppState) {
    val currentUserId = viewModel.deviceStore.getAccessToken()
    // Without a stored token no connection is attempted, but the syncs below still run.
    if (currentUserId != null) {
        val musicController = viewModel.musicController
        // The existing socket is kept unless it is missing or its token differs from the access
        // token.
        if (musicController.socket == null || musicController.authToken != currentUserId) {
            musicController.connect(currentUserId)
        }
    }

    viewModel.syncRoomState()
    viewModel.syncGifts()
    val repository = viewModel.roomRepository
    if (repository.isConfigured) {
        repository.scope.launch { repository.syncPushToken(null) }
    }
    viewModel.scope.launch { RoomSyncer(viewModel).sync(this) }
}
