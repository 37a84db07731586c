/*
 * Calls the API's roomRocket for this view model's room and returns its result as is.
 */
package app.room3

suspend fun roomRocketJob(
    viewModel: RoomViewModel,
): Any? {
    val api = viewModel.appContainer.api
    val coroutine = api.roomRocket(viewModel.roomId)
    return coroutine
}
