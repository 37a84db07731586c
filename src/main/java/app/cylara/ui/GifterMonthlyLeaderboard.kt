/*
 * Requests the "gifters" leaderboard for the "month" period, passing 10 as the count argument.
 */
package app.cylara.ui

import com.pelvalin.app.data.net.LeaderboardResponse

suspend fun gifterMonthlyLeaderboard(owner: CylaRaViewModel): LeaderboardResponse = owner.session.api.leaderboards("gifters", "month", 10)
