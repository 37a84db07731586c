/*
 * Returns the meydan landRoomId, or null when the guarded load fails or yields nothing.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

private class FetchMeydanJob(private val repository: AppState) {
    private suspend fun run(): Long? {
        val dto = ApiErrors.guard { repository.api.loadMeydan() }.getOrNull() ?: return null
        return dto.landRoomId
    }
}
