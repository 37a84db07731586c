/*
 * Wraps gifterWeeklyLeaderboard in ApiErrors.executeRequest, turning its LeaderboardResponse into
 * a Result for callers; the monthly variant has no wrapper here.
 */
package app.cylara.ui

import com.pelvalin.app.data.net.LeaderboardResponse

import com.pelvalin.app.data.net.ApiErrors

suspend fun gifterWeeklyLeaderboardDispatch(owner: CylaRaViewModel): Result<LeaderboardResponse> = ApiErrors.executeRequest {
    gifterWeeklyLeaderboard(owner)
}
