/*
 * Requests an RTC token for the view model's room, passing "livekit" as the second argument.
 */
package app.room3

internal suspend fun rtcTokenFetch(viewModel: RoomViewModel) =
    viewModel.appContainer.api.rtcToken(viewModel.roomId, "livekit")
