/*
 * Requests the "hosts" leaderboard for the "month" period, passing 10 as the count argument.
 */
package app.cylara.ui

import com.pelvalin.app.data.net.LeaderboardResponse

suspend fun hostMonthlyLeaderboard(owner: CylaRaViewModel): LeaderboardResponse = owner.session.api.leaderboards("hosts", "month", 10)
