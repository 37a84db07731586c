package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto

/** Marks [moment] as viewed and returns the API result. */
class MomentViewedLambda(private val repository: AppState, private val moment: MomentDto) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    // Nothing here catches errors, so an API failure reaches the caller.
    return repository.api.momentViewed(moment.id)
  }
}
