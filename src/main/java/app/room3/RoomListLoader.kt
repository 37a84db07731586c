package app.room3

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomsResponse

/** Oda listesini yükler ve oda kimliklerini duruma yazar.
 *
 * İstek başarısız olursa durum değişmeden kalır.
 */
class RoomListLoader(
    private val app: AppState,
    private val roomsState: MutableState<List<Long>>,
) {
    suspend fun run() {
        // getOrNull turns any failure into null, so a failed request keeps the previous ids rather
        // than clearing the list.
        val result: RoomsResponse? = ApiErrors.executeRequest(roomListRequest(app)).getOrNull()
        if (result != null) {
            roomsState.value = result.items.map { it.id }
        }
    }
}
