package app.cylara.ui

import com.pelvalin.app.data.net.ApiErrors

/**
 * Result-returning form of roomQueryFetch, using the query and category from state.
 */
suspend fun roomQueryFetchDispatch(owner: CylaRaViewModel): Result<List<Room>> = ApiErrors.executeRequest {
    roomQueryFetch(owner)
}
