package app.room.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import app.nav.AppNavigator
import app.notifications.AppUiComponents
import app.social.FollowRow
import com.pelvalin.app.data.net.SearchRoomDto
import com.pelvalin.app.data.net.SearchUserDto

/**
 * Trailing slot of a search or follow row: while the room or user is live, an "İzle" button that opens the room
 * (kind 0 a SearchRoomDto, 1 a SearchUserDto, 3 a FollowRow); nothing otherwise.
 */
class FamilyChatState(private val item: Any, private val kind: Int, private val navigator: AppNavigator) : (Composer, Int) -> Unit {
    /**
     * As the row's trailing slot calls it (a composable function type as the supertype gets no bridge the runtime can
     * call): the button in the row's composer. The rows hand it on through composableAs.
     */
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) { Content() }

    @Composable
    private fun Content() {
        val roomId: Long? = when (kind) {
            0 -> (item as SearchRoomDto).let { if (it.live) it.id else null }
            1 -> (item as SearchUserDto).liveRoomId
            else -> (item as FollowRow).liveRoomId
        }
        if (roomId != null) AppUiComponents.TextButton("İzle", { navigator.openRoom(roomId) })
    }
}
