package app.room3

class RoomScreenKt(@JvmField val viewModel: RoomViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Suspends for as long as the events flow keeps emitting.
        viewModel.events.flow.collect(RoomFlowCollector(viewModel, 0))
    }
}
