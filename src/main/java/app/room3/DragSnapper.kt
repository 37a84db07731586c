/*
 * Decides what a finished drag does when invoked with no arguments. Horizontal drags past 220 in
 * either direction page rooms through RoomPager.swipe, and vertical drags set or clear the panel
 * flag.
 */
package app.room3

import app.nav.AppNavigator
import kotlin.jvm.internal.Ref

/** The end of the room screen's drag (PointerGestureHandler): [setOpen] holds the live rooms' ids, [isOpen] the vertical panel. */
class DragSnapper(
    private val vertical: Boolean,
    private val offset: Ref.FloatRef,
    private val opened: Ref.BooleanRef,
    private val anchor: Long,
    private val onDrag: AppNavigator,
    private val setOpen: androidx.compose.runtime.MutableState<List<Long>>,
    private val isOpen: androidx.compose.runtime.MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        if (!vertical) {
            when {
                // A positive offset beyond 220 swipes with direction 1 and a negative one beyond
                // -220 swipes with -1, so 150 does nothing.
                offset.element > 220f ->
                    RoomPager.swipe(anchor, onDrag, setOpen, 1)

                offset.element < -220f ->
                    RoomPager.swipe(anchor, onDrag, setOpen, -1)
            }
        } else {
            when {
                // Opening needs opened set and an upward drag past -220, while a downward drag
                // past 220 closes regardless of opened.
                opened.element && offset.element < -220f -> isOpen.value = true
                offset.element > 220f -> isOpen.value = false
            }
        }
    }
}
