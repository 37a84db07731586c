package app.room3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Suspends while collecting events and passes the caller's scope to RoomEventCollector.
 * R8's `t7.n_2` kind 4 is the map of the room's state to whether its music may play (`RoomViewModel.isSeatBlocked`,
 * the rule RoomEventCollector kind 8 plays on by): kind 5 resumes the music on a seat and stops it off one.
 */
class RoomFlowCollector2(private val viewModel: RoomViewModel) { suspend operator fun invoke(scope: CoroutineScope) { viewModel.eventFlow.map { RoomViewModel.isSeatBlocked(it) }.distinctUntilChanged().collect(RoomEventCollector(viewModel, scope, 5)) } }
