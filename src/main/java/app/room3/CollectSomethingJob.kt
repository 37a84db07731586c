/*
 * Feeds each value of the session's stateFlow to a RoomEventCollector built with 7; it returns
 * only by throwing.
 */
package app.room3

suspend fun collectSomethingJob(
    viewModel: RoomViewModel,
): Nothing {
    viewModel.appContainer.session.stateFlow.collect(RoomEventCollector(viewModel, 7))
}
