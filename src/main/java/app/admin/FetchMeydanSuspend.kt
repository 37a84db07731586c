/*
 * Loads the meydan and returns its room id, or null on failure.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

suspend fun fetchMeydanSuspend(client: AppState): Long? {
    return ApiErrors.executeRequest(loadMeydan(client)).getOrNull()?.roomId
}
