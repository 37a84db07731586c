/*
 * Resolves a room code to an internal room id and opens that room. It selects tab 1 instead when
 * the code isn't numeric, or when the search gives no result or no matching room. The search goes
 * through UserSearch with the number as text.
 */
package app.ui.main

import com.pelvalin.app.AppState
import app.nav.AppNavigator

import androidx.compose.runtime.MutableIntState
import com.pelvalin.app.data.net.executeRequest

suspend fun MainNavScreens.RoomIdLookup(
    roomId: String,
    navigator: AppNavigator,
    viewModel: AppState,
    fallbackState: MutableIntState
) {
    // The public room number follows an optional "oda-" prefix
    val publicRoomId = roomId.removePrefix("oda-").toLongOrNull()
    // This stays null for non-numeric codes, so they go straight to the fallback.
    var targetRoomId: Long? = null
    if (publicRoomId != null) {
        val response = executeRequest { UserSearch(viewModel, publicRoomId) }.getOrNull()
        // Only a room whose public id equals the number counts. For example, "oda-42" opens the id
        // of the room with publicRoomId 42.
        targetRoomId = response?.rooms?.find { it.publicRoomId == publicRoomId }?.id
    }
    if (targetRoomId != null) {
        navigator.openRoom(targetRoomId)
    } else {
        MainNavScreens.setSelectedTab(fallbackState, 1)
    }
}

/** The lookup as the task app.admin.RoomStateHandler launches for an "oda-" code. */
fun RoomIdLookup(roomId: String, navigator: AppNavigator, viewModel: AppState, fallbackState: MutableIntState): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { MainNavScreens.RoomIdLookup(roomId, navigator, viewModel, fallbackState) }
