/*
 * Sends the go-live request for one room through the app's API.
 */
package app.ui.main

import com.pelvalin.app.AppState

suspend fun MainNavScreens.GoLiveCall(viewModel: AppState, roomId: Long) =
        viewModel.api.goLive(roomId)
