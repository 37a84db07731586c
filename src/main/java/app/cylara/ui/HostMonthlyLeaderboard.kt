package app.cylara.ui

/**
 * Monthly counterpart of hostWeeklyLeaderboard; there is no Result-returning form of this one.
 */
suspend fun hostMonthlyLeaderboard(owner: CylaRaViewModel): LeaderboardResponse = owner.session.api.leaderboards("hosts", "month", 10)
