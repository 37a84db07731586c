/*
 * Wraps roomQueryFetch in ApiErrors.executeRequest, so callers get the room search response as a
 * Result.
 */
package app.cylara.ui

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomsResponse

suspend fun roomQueryFetchDispatch(owner: CylaRaViewModel): Result<RoomsResponse> = ApiErrors.executeRequest {
    roomQueryFetch(owner)
}
