package app.room3

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while collecting events and passes the caller's scope to RoomEventCollector.
 */
class RoomFlowCollector2(private val viewModel: RoomViewModel) { suspend operator fun invoke(scope: CoroutineScope) { app.flow.L_2.j(t7.n_2(viewModel.eventFlow, 4, viewModel)).collect(RoomEventCollector(viewModel, scope, 5)) } }
