/*
 * Toggles blocking on the server: a user already marked blocked in dto is unblocked, any other
 * user is blocked.
 */
package app.social

import com.pelvalin.app.data.net.BlockResponse
import com.pelvalin.app.data.net.PublicUserDto

/** unblock veya block endpoint'ini seçip çağırır. */
class BlockUserCall(
    private val owner: UserViewModel,
    private val dto: PublicUserDto,
) {

    suspend operator fun invoke(): BlockResponse {
        val api = owner.session.api
        return if (dto.isBlocked) api.unblock(dto.id) else api.block(dto.id)
    }
}
