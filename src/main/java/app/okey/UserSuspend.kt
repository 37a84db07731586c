/*
 * Fetches a user's public profile by id; StartLiveFlow reads its liveRoomId from it.
 */
package app.okey

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.PublicUserDto

class UserSuspend(val appState: AppState, val userId: Long) : suspend () -> PublicUserDto {
    override suspend fun invoke(): PublicUserDto = appState.api.user(userId)
}
