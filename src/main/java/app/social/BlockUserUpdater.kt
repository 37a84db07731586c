/*
 * Runs BlockUserCall through ApiErrors.executeRequest and folds the outcome into owner's
 * userState. On failure only message changes, to a readable error. On success the user is rebuilt
 * from dto with the server's blocked flag.
 */
package app.social

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.PublicUserDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Engelleme/kaldırma sonucunu state'e uygular. */
class BlockUserUpdater(
    private val owner: UserViewModel,
    private val dto: PublicUserDto,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest { BlockUserCall(owner, dto)() }
        val response = result.getOrNull()
        owner.userState.update {
            if (response == null) {
                it.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage))
            } else it.copy(
                user = dto.copy(
                    isBlocked = response.blocked,
                    isFollowing = if (response.blocked) false else dto.isFollowing,
                ),
                message = if (response.blocked) "${dto.displayName} engellendi" else "Engel kaldırıldı",
            )
        }
    }
}
