/*
 * Fetches a follower page through ProfileRequest and appends its rows to profileState, keeping the
 * next cursor in pendingMessage.
 */
package app.social

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

/** Takipçi sayfası yükler (cursor + append). */
class FollowersLoader(
    private val owner: ProfileViewModel,
    private val userId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val response = ApiErrors
            .executeRequest { ProfileRequest(owner, userId)() }.getOrNull() ?: return
        owner.pendingMessage = response.nextCursor
        // A null list counts as empty, so the first page becomes the whole list.
        owner.profileState.value = owner.profileState.value.orEmpty() + response.items
            .map { FollowRow(it.userId, it.displayName, it.avatarUrl, it.isHost, it.liveRoomId, it.since) }
    }
}
