package app.room.search

import androidx.compose.runtime.Composable
import app.nav.AppNavigator
import app.notifications.AppUiComponents
import app.social.FollowRow
import com.pelvalin.app.data.net.SearchRoomDto
import com.pelvalin.app.data.net.SearchUserDto

/**
 * Trailing slot of a search or follow row: while the room or user is live, an "İzle" button that opens the room
 * (kind 0 a SearchRoomDto, 1 a SearchUserDto, 3 a FollowRow); nothing otherwise.
 */
class FamilyChatState(private val item: Any, private val kind: Int, private val navigator: AppNavigator) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val roomId: Long? = when (kind) {
            0 -> (item as SearchRoomDto).let { if (it.live) it.id else null }
            1 -> (item as SearchUserDto).liveRoomId
            else -> (item as FollowRow).liveRoomId
        }
        if (roomId != null) AppUiComponents.TextButton("İzle", { navigator.openRoom(roomId) })
    }
}
