/*
 * Fetches the pouch rains for this view model's room from the API.
 */
package app.room3

internal suspend fun RoomViewModel.pouchRainsCoroutine() = appContainer.api.pouchRains(roomId)
