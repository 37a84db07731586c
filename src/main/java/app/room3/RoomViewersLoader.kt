/*
 * Calls roomViewers for this room with 100 and returns its untyped result.
 */
package app.room3

suspend fun roomViewersLoader(viewModel: RoomViewModel): Any {
    return viewModel.appContainer.api.roomViewers(viewModel.roomId, 100)
}
