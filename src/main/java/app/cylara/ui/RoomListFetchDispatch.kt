package app.cylara.ui

import com.pelvalin.app.data.net.ApiErrors

/**
 * Result-returning form of roomListFetch; the request itself is unchanged.
 */
suspend fun roomListFetchDispatch(owner: CylaRaViewModel): Result<List<Room>> = ApiErrors.executeRequest {
    roomListFetch(owner)
}
