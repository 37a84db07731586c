package app.ui.grid

import androidx.compose.runtime.Composer
import app.cylara.ui.FeaturedRoomCard
import app.cylara.ui.RoomOpenAction
import app.login.invokeComposable
import app.nav.AppNavigator
import com.pelvalin.app.data.net.RoomListItem

/**
 * Written from its caller, the home's room list (app.admin.RoomListItems, kinds 9 and 10: the rooms above and below
 * the ranking section): the room at the item's index in [rooms] as the home's room card; a tap opens the room.
 */
class GridRowContent(
    private val rooms: List<RoomListItem>,
    private val navigator: AppNavigator,
    private val kind: Int,
) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        val room = rooms[index]
        FeaturedRoomCard(room, RoomOpenAction(navigator, room, 0))
    }
}
