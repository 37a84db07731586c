/*
 * Sends the user into a live room: a live room named in the user record is asked to go live and
 * entered; otherwise a room is created, named from the saved name or the display name, and entered
 * once going live succeeds. onFailure runs before each navigation.
 */
package com.pelvalin.app.ui.room.noka

import android.content.Context
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CreateRoomBody
import app.nav.AppNavigator

suspend fun nokaOdamiAc(
    appState: AppState,
    context: Context,
    navigator: AppNavigator,
    token: String,
    onFailure: () -> Unit,
) {
    appState.cachedToken = token
    // Any null in this chain (no profile id, failed lookup, no live room) falls through to
    // creating a room.
    appState.profileStore.profileStateFlow.value?.id
        ?.let { myId -> ApiErrors.executeRequest { appState.api.user(myId) }.getOrNull() }
        ?.liveRoomId
        ?.let { liveRoomId ->
            ApiErrors.executeRequest { appState.api.goLive(liveRoomId) }
            onFailure()
            navigator.switchToRoom(liveRoomId)
            return
        }
    val savedRoomName = context.getSharedPreferences("golive", Context.MODE_PRIVATE)
        .getString("son_oda_adi", null)
    val roomName = savedRoomName?.takeIf { !it.isBlank() }
        ?: run {
            val displayName = appState.profileStore.profileStateFlow.value?.displayName?.trim().orEmpty()
            // Blank names become "Benim"; names are cut to 14 characters, then " yayında" is
            // appended.
            val base = displayName.ifBlank { "Benim" }.take(14).trimEnd()
            "$base yayında"
        }
    val room = ApiErrors.executeRequest {
        appState.api.createRoom(CreateRoomBody(roomName))
    }.getOrNull()
    if (room == null) {
        onFailure()
        navigator.goLive()
        return
    }
    val goLiveResult = ApiErrors.executeRequest { appState.api.goLive(room.id) }
    onFailure()
    when {
        goLiveResult.isSuccess -> navigator.switchToRoom(room.id)
        // A room that is already live is entered as well.
        goLiveResult.exceptionOrNull()?.let { ApiErrors.errorCode(it) } == "ROOM_ALREADY_LIVE" -> {
            navigator.switchToRoom(room.id)
        }
        else -> navigator.goLive()
    }
}
