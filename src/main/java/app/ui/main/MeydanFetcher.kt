package app.ui.main

import com.pelvalin.app.AppState
import app.nav.AppNavigator

import androidx.compose.runtime.MutableIntState
import com.pelvalin.app.data.net.executeRequest

suspend fun MainNavScreens.MeydanFetcher(
    viewModel: AppState,
    navigator: AppNavigator,
    fallbackState: MutableIntState
) {
    // Uses the cached room id when present, otherwise fetches and caches it
    var meydanRoomId: Long? = viewModel.lastSyncTime
    if (meydanRoomId == null) {
        meydanRoomId = executeRequest { MeydanLoader(viewModel) }.getOrNull()?.roomId
        if (meydanRoomId != null) {
            // Only a successful fetch is cached, so a failure is retried on the next call.
            viewModel.lastSyncTime = meydanRoomId
        }
    }
    if (meydanRoomId != null) {
        navigator.openRoom(meydanRoomId.toLong())
    } else {
        // A failed fetch or a missing room id sets the state to 1.
        MainNavScreens.setSelectedTab(fallbackState, 1)
    }
}

/** The fetch as the task app.admin.RoomStateHandler launches for the "lobi" code. */
fun MeydanFetcher(viewModel: AppState, navigator: AppNavigator, fallbackState: MutableIntState): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { MainNavScreens.MeydanFetcher(viewModel, navigator, fallbackState) }
