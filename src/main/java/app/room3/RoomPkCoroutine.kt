/*
 * Requests PK data for the view model's room and returns the API result unchanged.
 */
package app.room3

private class RoomPkCoroutine(private val viewModel: RoomViewModel) {
    suspend fun run(): Any? = viewModel.appContainer.api.roomPk(viewModel.roomId)
}
