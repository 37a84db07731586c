package app.room3

class RoomScreenKt(@JvmField val viewModel: RoomViewModel) : suspend (q7.w_2) -> Unit {

    override suspend fun invoke(scope: q7.w_2) {
        // Suspends for as long as the events flow keeps emitting.
        viewModel.events.flow.collect(RoomFlowCollector(viewModel, 0))
    }
}
