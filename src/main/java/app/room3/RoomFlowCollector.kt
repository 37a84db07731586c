/*
 * Collects the view model's event flow through MappedFlow into RoomEventCollector, skipping
 * consecutive equal values.
 */
package app.room3

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun roomFlowCollector(viewModel: RoomViewModel) {
    val obj = viewModel.eventFlow
    (MappedFlow(obj, 0) as kotlinx.coroutines.flow.Flow<Any?>).distinctUntilChanged().collect(RoomEventCollector(viewModel, 4))
}
