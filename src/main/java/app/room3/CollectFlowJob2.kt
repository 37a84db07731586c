/*
 * Feeds each item of the container's eventsFlow to a RoomEventCollector built with 6; it returns
 * only by throwing.
 */
package app.room3

suspend fun collectFlowJob2(
    viewModel: RoomViewModel,
): Nothing {
    viewModel.appContainer.eventsFlow.collect(RoomEventCollector(viewModel, 6))
}
