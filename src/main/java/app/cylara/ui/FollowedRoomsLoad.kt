/*
 * Makes the same followedRooms(30) request as followedRoomsFetchDispatch, but calls the API
 * directly inside executeRequest.
 */
package app.cylara.ui

import com.pelvalin.app.data.net.RoomsResponse

import com.pelvalin.app.data.net.ApiErrors

suspend fun followedRoomsLoad(owner: CylaRaViewModel): Result<RoomsResponse> = ApiErrors.executeRequest {
    owner.session.api.followedRooms(30)
}
