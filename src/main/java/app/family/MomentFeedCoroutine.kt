package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

// Loads the moment feed and stores its items, the next cursor and any error message.
internal suspend fun MomentFeedViewModel.momentFeedCoroutine() {
  val result = ApiErrors.executeRequest { refreshMoments() }
  // Failure empties items and clears nextBeforeId; success clears any earlier message.
  feedState.update { cur ->
    cur.copy(
      items = result.getOrNull()?.items ?: emptyList(),
      nextBeforeId = result.getOrNull()?.nextBeforeId,
      message = if (result.isFailure) ApiErrors.userMessage(result.exceptionOrNull()!!) else null
    )
  }
}
