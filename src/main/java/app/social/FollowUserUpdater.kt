/*
 * Runs FollowUserCall through ApiErrors.executeRequest and writes the outcome into owner's
 * userState, resetting busy in both branches.
 */
package app.social

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PublicUserDto
import kotlinx.coroutines.flow.update

/** Takip et/bırak sonucunu state'e uygular. */
class FollowUserUpdater(
    private val owner: UserViewModel,
    private val dto: PublicUserDto,
) {

    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { FollowUserCall(owner, dto)() }
        val response = result.getOrNull()
        owner.userState.update {
            // On failure only a readable message is set. On success the user is rebuilt from the
            // dto passed in, not the current state, with follow status and follower count from the
            // response.
            if (response == null) {
                it.copy(
                    message = result.exceptionOrNull()?.let(ApiErrors::userMessage),
                    busy = false,
                )
            } else it.copy(
                user = dto.copy(
                    isFollowing = response.following,
                    followerCount = response.followerCount,
                ),
                busy = false,
            )
        }
    }
}
