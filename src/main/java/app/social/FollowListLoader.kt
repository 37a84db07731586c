/*
 * Replaces profileState with rows from one of two lists. pageSize only acts as a switch: zero
 * loads the first follower page through FetchUserProfile, and any other value loads the following
 * list through FetchTopFollowers.
 */
package app.social

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

/** Takipçi veya takip edilenler listesini yükler. */
class FollowListLoader(
    private val owner: ProfileViewModel,
    private val pageSize: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // A failed request gives null, which orEmpty turns into an empty list, so the old rows are
        // dropped.
        owner.profileState.value = if (pageSize == 0) {
            val response = ApiErrors.executeRequest { FetchUserProfile(owner)() }.getOrNull()
            // The cursor is kept in pendingMessage and becomes null on failure.
            owner.pendingMessage = response?.nextCursor
            response?.items.orEmpty()
                .map { FollowRow(it.userId, it.displayName, it.avatarUrl, it.isHost, it.liveRoomId, it.since) }
        } else {
            val response = ApiErrors.executeRequest { FetchTopFollowers(owner)() }.getOrNull()
            response?.items.orEmpty()
                .map { FollowRow(it.userId, it.displayName, it.avatarUrl, it.isHost, it.liveRoomId, null) }
        }
    }
}
