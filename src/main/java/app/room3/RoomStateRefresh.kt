package app.room3

/** Denetleyicinin olay akışını dinler; akış hiç tamamlanmaz. */
class RoomStateRefresh(
    private val viewModel: RoomViewModel,
) {
    suspend fun run() {
        val flow = viewModel.agoraController.events
        // collect suspends for as long as events keeps emitting. Cancel the calling coroutine to
        // stop listening.
        flow.collect(RoomEventCollector(viewModel, 8))
    }
}
