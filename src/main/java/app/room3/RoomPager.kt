package app.room3

import androidx.compose.runtime.MutableState
import app.nav.AppNavigator

/** The swipe from one live room to the next (DragSnapper). */
object RoomPager {
    /**
     * Opens the room [direction] places after [roomId] in [rooms] (the live rooms' ids, RoomListLoader);
     * a room not in the list counts as before the first. Past either end nothing opens.
     */
    fun swipe(roomId: Long, nav: AppNavigator, rooms: MutableState<List<Long>>, direction: Int) {
        val ids = rooms.value
        val next = ids.getOrNull(ids.indexOf(roomId) + direction) ?: return
        nav.switchToRoom(next)
    }
}
