/*
 * Fetches the admin bot list through the view model's repository API.
 */
package app.admin

internal suspend fun BotsFetchJob(viewModel: BotRoomViewModel) =
    viewModel.repository.api.adminBots()
