/*
 * Deletes a moment through the API and reports the result into the feed state in a single update.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.flow.update

/** Coroutine block that deletes a moment and updates the feed state. */
internal class MomentDeleteHandler(
    private val viewModel: MomentFeedViewModel,
    private val moment: MomentDto,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { MomentDeleteContinuation(viewModel, moment)() }
        viewModel.feedState.update { s ->
            if (result.isSuccess) {
                // On success the moment is dropped by id, and a null item list becomes an empty
                // one.
                s.copy(
                    items = s.items.orEmpty().filter { it.id != moment.id },
                    message = "An silindi",
                )
            } else {
                // On failure the items stay unchanged.
                s.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage))
            }
        }
    }
}
