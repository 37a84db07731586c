/*
 * Re-joins the room, then refreshes red packets only while the room is live, restarts music
 * polling for pk rooms or a running countdown, and reloads rankings.
 */
package app.room3

internal class RefreshRoomAction(private val viewModel: RoomViewModel) {
    suspend operator fun invoke() {
        viewModel.joinRoom()
        if (viewModel.uiState.value.room?.status == "live") viewModel.refreshRedPackets()
        if (viewModel.uiState.value.roomType == "pk" || viewModel.countdownState.value != null) viewModel.startMusicPolling()
        viewModel.loadRankings()
        return Unit
    }
}
