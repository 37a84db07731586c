/*
 * Opens the given user's live room when they have one, after first sending a go-live call for it.
 * Otherwise, or when the fetch yields nothing, it starts going live through the navigator.
 */
package app.ui.main

import com.pelvalin.app.AppState
import app.nav.AppNavigator

import com.pelvalin.app.data.net.executeRequest

suspend fun MainNavScreens.UserLoader(
    viewModel: AppState,
    navigator: AppNavigator,
    initialUserId: Long?
) {
    val deviceStore = executeRequest { UserFetch(viewModel, initialUserId!!) }.getOrNull()?.liveRoomId
    if (deviceStore == null) {
        navigator.goLive()
    } else {
        // The result of the go-live request is not used
        executeRequest { GoLiveCall(viewModel, deviceStore) }
        navigator.openRoom(deviceStore)
    }
}
