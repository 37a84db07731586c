/*
 * Renders one seat of a lazy list from the room state. It works out the host and self flags, the
 * occupant's diamond count and a stable action callback, then hands them to seatItem.
 */
package app.room3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.pelvalin.app.data.net.SeatDto

internal class SeatItemRenderer(
    private val seats: RoomUiState,
    private val itemWidth: Float,
    private val onAction: (SeatDto) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /** The seat row's item content (ChatRowRenderer's composableLambdaInstance): [render] with the item's composer. */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { with(scope) { render(index) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    fun LazyItemScope.render(index: Int) {
        val seat = seats.seats[index]
        // Seat index 0 is treated as the host seat.
        val isHost = seat.seatIndex == 0
        // Requires a non-null occupant, so an empty seat never counts as mine even when myId is
        // null.
        val isMe = seat.userId != null && seat.userId == seats.myId
        val userId = seat.userId
        // Null for an empty seat. An occupant with no giftDiamonds entry shows 0.
        val selfDiamonds = if (userId != null) (seats.giftDiamonds[userId] ?: 0L) else null
        // Remembered per onAction and seat, so the lambda changes only when either of them does.
        val actionCallback: () -> Unit = remember(onAction, seat) { { onAction(seat) } }

        seatItem(
            seat = seat,
            width = itemWidth,
            isHost = isHost,
            isMe = isMe,
            selfDiamonds = selfDiamonds,
            onAction = actionCallback
        )
    }

}
