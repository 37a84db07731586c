/*
 * Forwards one room id to the API's admin bot room call.
 */
package app.admin

internal suspend fun BotRoomViewModel.loadBotRoom(roomId: Long) =
    repository.api.adminBotRoom(roomId)
