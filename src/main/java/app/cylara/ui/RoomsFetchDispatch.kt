package app.cylara.ui

import com.pelvalin.app.data.net.ApiErrors

/**
 * Result-returning form of roomsFetch; the ranking request is unchanged.
 */
suspend fun roomsFetchDispatch(owner: CylaRaViewModel): Result<List<Room>> = ApiErrors.executeRequest {
    roomsFetch(owner)
}
