package app.ui.screen

import com.pelvalin.app.data.net.executeRequest

/**
 * Logout for the Settings row: the push-token step runs first, then the
 * logout call, then local teardown. The local teardown runs even when the
 * logout call fails.
 */
suspend fun AudienceFilterViewModel.logoutFlow(onSuccess: () -> Unit) {
    repository.roomRepository.refreshPushToken()
    // The result is ignored, so a failed server logout never blocks local sign-out.
    executeRequest { logoutAll() }
    repository.deviceStore.clearSession()
    repository.resetRoomState()
    onSuccess()
}
