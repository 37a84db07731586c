package app.dm

import androidx.compose.runtime.MutableState
import app.nav.AppNavigator
import app.room3.RoomPager
import kotlin.jvm.internal.Ref

/**
 * A sideways drag's end. Kind 3 (room3's PointerGestureHandler2): past 220 px either way the next or
 * previous live room of [rooms] (the ids RoomListLoader reads) opens after [roomId], as DragSnapper does.
 */
class DmTapCallback(
    private val distance: Ref.FloatRef,
    private val roomId: Long,
    private val nav: AppNavigator,
    private val rooms: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> when {
                distance.element > 220f -> RoomPager.swipe(roomId, nav, rooms as MutableState<List<Long>>, 1)
                distance.element < -220f -> RoomPager.swipe(roomId, nav, rooms as MutableState<List<Long>>, -1)
            }
        }
    }
}
