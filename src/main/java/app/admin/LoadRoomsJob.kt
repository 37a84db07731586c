/*
 * Fetches the room list and stores both the list and any error in Compose state.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.data.net.userMessage

class LoadRoomsJob(private val repository: AppState, private val roomsState: MutableState<List<RoomListItem>?>, private val errorState: MutableState<String?>) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { repository.api.fetchLuckyList() }
        // A failure sets the list to null instead of keeping the previous one.
        roomsState.value = result.getOrNull()?.items
        // A success clears any earlier error to null.
        errorState.value = result.exceptionOrNull()?.userMessage()
    }
}
