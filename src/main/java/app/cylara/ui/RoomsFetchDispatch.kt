/*
 * Wraps roomsFetch in ApiErrors.executeRequest, so callers get the ranked RoomRankItemDto list as
 * a Result.
 */
package app.cylara.ui

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomRankItemDto

suspend fun roomsFetchDispatch(owner: CylaRaViewModel): Result<List<RoomRankItemDto>> = ApiErrors.executeRequest {
    roomsFetch(owner)
}
