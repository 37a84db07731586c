/*
 * Handles a user id, a string and an online flag by kind: kind 0 launches ClearErrorAction in the
 * view model's scope; other kinds call onPkParticipant, passing 1 when offline and null when
 * online, then refreshRoom.
 */
package app.room3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AdRewardCallback(
    val owner: RoomViewModel,
    val kind: Int,
) : Function3<Long, String, Boolean, Unit> {
    override fun invoke(user: Long, ad: String, online: Boolean) {
        if (kind == 0) {
            owner.viewModelScope.launch(block = ClearErrorAction(owner, online, user, ad))
            return
        }
        owner.onPkParticipant(
            user,
            ad,
            if (online) {
                null
            } else {
                1
            },
        )
        owner.refreshRoom()
    }
}
