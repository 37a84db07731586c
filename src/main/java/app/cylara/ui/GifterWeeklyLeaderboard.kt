/*
 * Requests the "gifters" leaderboard for the "week" period, passing 10 as the count argument.
 */
package app.cylara.ui

import com.pelvalin.app.data.net.LeaderboardResponse

suspend fun gifterWeeklyLeaderboard(owner: CylaRaViewModel): LeaderboardResponse = owner.session.api.leaderboards("gifters", "week", 10)
