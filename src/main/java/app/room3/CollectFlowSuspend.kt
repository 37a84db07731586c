package app.room3

// Built under its file's name: RoomScreenKt is the JVM name of RoomScreen.kt's functions.
class CollectFlowSuspend(@JvmField val viewModel: RoomViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Suspends for as long as the events flow keeps emitting.
        viewModel.events.flow.collect(RoomEventCollector(viewModel, 0))
    }
}
