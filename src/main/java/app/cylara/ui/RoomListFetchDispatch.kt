/*
 * Wraps roomListFetch in ApiErrors.executeRequest so callers get the FollowingItem list as a
 * Result.
 */
package app.cylara.ui

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FollowingItem

suspend fun roomListFetchDispatch(owner: CylaRaViewModel): Result<List<FollowingItem>> = ApiErrors.executeRequest {
    roomListFetch(owner)
}
