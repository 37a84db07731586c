/*
 * Sends an unlike when the moment is already liked by the user, otherwise a like, and returns the
 * server's LikeResponse.
 */
package app.family

import com.pelvalin.app.data.net.LikeResponse
import com.pelvalin.app.data.net.MomentDto

class ToggleMomentLikeContinuation(
    private val moment: MomentDto,
    private val repo: DetailViewModel,
) : suspend () -> LikeResponse {
    override suspend fun invoke(): LikeResponse =
        if (moment.likedByMe) repo.app.api.unlikeMoment(repo.chatId)
        else repo.app.api.likeMoment(repo.chatId)
}
