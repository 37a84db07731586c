/*
 * Loads up to 50 room followers only for a moderator with invite power; otherwise, or when the
 * request fails, it stores an empty list. Then it refreshes the room.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun followersUpdateAction(vm: RoomViewModel) {
    val list = if (vm.uiState.value.isModerator && vm.uiState.value.moderatorPowers.invite) {
        ApiErrors.executeRequest { vm.appContainer.api.roomFollowers(vm.roomId, 50) }.getOrNull()?.items
    } else null
    vm.uiState.update { it.copy(followers = list ?: emptyList()) }
    vm.refreshRoom()
}
