package app.cylara.ui

import com.pelvalin.app.data.net.safeApiCall
import com.pelvalin.app.data.net.ApiErrors.userMessage
import kotlinx.coroutines.flow.update

/** Reloads the lucky rooms; the result is dropped when a newer request has started meanwhile. */
internal suspend fun CylaRaViewModel.refreshLuckyRooms(generation: Int) {
  // Snapshot taken before the request, so state changes during it don't change the query.
  val state = stateFlow.value
  val result = safeApiCall { requestLuckyResult(state) }
  // A stale result leaves the state untouched, including loading.
  if (generation != requestId) return
  // Unlike the home load, a failure here empties the lucky rooms.
  stateFlow.update { current ->
    current.copy(
      loading = false,
      rooms = result.getOrNull()?.items?.sortedWith(ItemComparator(1)) ?: emptyList(),
      error = result.exceptionOrNull()?.let(::userMessage),
    )
  }
}
