package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

// Loads the gift list and stores it, or the error message, in the UI state.
internal suspend fun GiftViewModel.loadGiftsCoroutine() {
  // Lucky gifts are removed and the rest sorted cheapest first.
  val result = ApiErrors.executeRequest {
    GiftsLoadContinuation(this@loadGiftsCoroutine)()
  }.map { list ->
    list.filter { g -> !g.isLucky }.sortedBy { g -> g.priceDiamond }
  }
  // Failure empties gifts and sets loadError; success clears an earlier error.
  uiState.update { cur ->
    cur.copy(
      gifts = result.getOrNull() ?: emptyList(),
      loadError = if (result.isFailure) ApiErrors.userMessage(result.exceptionOrNull()!!) else null
    )
  }
}
