/*
 * Toggles following on the server: a user dto marks as followed is unfollowed, any other user is
 * followed.
 */
package app.social

import com.pelvalin.app.data.net.FollowResponse
import com.pelvalin.app.data.net.PublicUserDto

/** Takip et / bırak çağrısını seçip yapar. */
class FollowUserCall(
    private val owner: UserViewModel,
    private val dto: PublicUserDto,
) {

    suspend operator fun invoke(): FollowResponse {
        val api = owner.session.api
        return if (dto.isFollowing) api.unfollow(dto.id) else api.follow(dto.id)
    }
}
