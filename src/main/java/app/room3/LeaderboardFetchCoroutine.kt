/*
 * Requests this room's leaderboard for the given period, passing a fixed 30.
 */
package app.room3

internal suspend fun leaderboardFetchCoroutine(owner: RoomViewModel, period: String) =
    owner.appContainer.api.roomLeaderboard(owner.roomId, period, 30)
