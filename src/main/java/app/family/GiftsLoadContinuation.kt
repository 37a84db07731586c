package app.family

/** Suspend block that loads the gift list through the API. */
internal class GiftsLoadContinuation(private val repository: GiftViewModel) {
    /**
     * Returns the raw API result. Errors propagate to whoever wraps this call.
     */
    suspend operator fun invoke() = repository.app.api.gifts()
}
