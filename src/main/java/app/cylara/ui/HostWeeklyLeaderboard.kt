package app.cylara.ui

/**
 * Differs from gifterWeeklyLeaderboard only in "hosts"; keep the trailing 10 matching.
 */
suspend fun hostWeeklyLeaderboard(owner: CylaRaViewModel): LeaderboardResponse = owner.session.api.leaderboards("hosts", "week", 10)
