/*
 * Launches nine requests at once inside a coroutineScope, awaits them all, then folds the
 * successful results into the UI state in a single update. A failed or null response leaves that
 * section's current value in place, so a partial failure does not blank data already on screen.
 * Banners, categories and leaderboards are written even by a stale load, and refreshing is cleared
 * on every completion.
 */
package app.cylara.ui

import com.pelvalin.app.data.net.safeApiCall
import com.pelvalin.app.data.net.ApiErrors.userMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

/**
 * Starts every home section request together and publishes the results in one
 * state update. An empty leaderboard is retried once through its fallback
 * request. The lucky rooms, the loading flag and the error message are only
 * taken over while [generation] is still the latest request.
 */
internal suspend fun CylaRaViewModel.loadHomeFeed(
  generation: Int,
) = coroutineScope {
  val bannersDeferred = async { loadBanners("home") }
  val secondaryBannersDeferred = async { loadBanners("home2") }
  val categoriesDeferred = async { loadCategories() }
  // The state is read when this request starts, so it uses the query and kind current at that
  // moment, not those at completion.
  val luckyResultDeferred = async { safeApiCall { requestLuckyResult(stateFlow.value) } }
  val genderLeaderboardDeferred = async { gifterWeeklyLeaderboardDispatch(this@loadHomeFeed) }
  val monthlyLeaderboardDeferred = async { hostWeeklyLeaderboardDispatch(this@loadHomeFeed) }
  val followLeaderboardDeferred = async { roomListFetchDispatch(this@loadHomeFeed) }
  val suggestionsDeferred = async { followedRoomsFetchDispatch(this@loadHomeFeed) }
  val roomRankingDeferred = async { roomsFetchDispatch(this@loadHomeFeed) }

  // The whole result is kept, not just getOrNull, because its exception becomes the error message
  // below.
  val luckyResult = luckyResultDeferred.await()
  val bannersResponse = bannersDeferred.await().getOrNull()
  val categoriesResponse = categoriesDeferred.await().getOrNull()
  val genderLeaderboardFirst = genderLeaderboardDeferred.await().getOrNull()
  // An empty leaderboard is replaced by the fallback request when that one succeeds.
  val genderLeaderboard = if (genderLeaderboardFirst != null && genderLeaderboardFirst.items.isEmpty()) {
    // Runs only after the first request has finished, so it adds a round trip; a failed first
    // request yields null and skips the fallback entirely.
    safeApiCall { gifterMonthlyLeaderboard(this@loadHomeFeed) }.getOrNull() ?: genderLeaderboardFirst
  } else {
    genderLeaderboardFirst
  }
  val monthlyLeaderboardFirst = monthlyLeaderboardDeferred.await().getOrNull()
  val monthlyLeaderboard = if (monthlyLeaderboardFirst != null && monthlyLeaderboardFirst.items.isEmpty()) {
    safeApiCall { hostMonthlyLeaderboard(this@loadHomeFeed) }.getOrNull() ?: monthlyLeaderboardFirst
  } else {
    monthlyLeaderboardFirst
  }
  val followLeaderboard = followLeaderboardDeferred.await().getOrNull()
  val suggestions = suggestionsDeferred.await().getOrNull()
  val roomRanking = roomRankingDeferred.await().getOrNull()
  val secondaryBannersResponse = secondaryBannersDeferred.await().getOrNull()
  // requestId is read only after every await, so a load started meanwhile marks this one stale:
  // generation 3 against requestId 4 leaves loading, rooms and error untouched.
  val isLatest = generation == requestId
  // Suggestions fall back to an empty list when neither the response nor the current state has
  // one.
  stateFlow.update { current ->
    current.copy(
      loading = if (isLatest) false else current.loading,
      refreshing = false,
      banners = bannersResponse?.items?.sortedWith(ItemComparator(2)) ?: current.banners,
      secondaryBanners = secondaryBannersResponse?.items
        ?.sortedWith(ItemComparator(3)) ?: current.secondaryBanners,
      categories = categoriesResponse?.items ?: current.categories,
      rooms = (if (isLatest) luckyResult.getOrNull()?.items?.sortedWith(ItemComparator(1)) else null)
        ?: current.rooms,
      genderLeaderboard = genderLeaderboard?.items ?: current.genderLeaderboard,
      monthlyLeaderboard = monthlyLeaderboard?.items ?: current.monthlyLeaderboard,
      following = followLeaderboard?.sortedWith(ItemComparator(4)) ?: current.following,
      suggestions = suggestions?.items ?: current.suggestions ?: emptyList(),
      roomRanking = roomRanking ?: current.roomRanking,
      error = if (isLatest) luckyResult.exceptionOrNull()?.let(::userMessage) else current.error,
    )
  }
}
