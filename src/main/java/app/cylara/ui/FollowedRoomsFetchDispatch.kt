/*
 * Runs followedRoomsFetch inside ApiErrors.executeRequest, so callers receive a Result rather than
 * a bare RoomsResponse.
 */
package app.cylara.ui

import com.pelvalin.app.data.net.RoomsResponse

import com.pelvalin.app.data.net.ApiErrors

suspend fun followedRoomsFetchDispatch(owner: CylaRaViewModel): Result<RoomsResponse> = ApiErrors.executeRequest {
    followedRoomsFetch(owner)
}
