/*
 * Removes a moment through RemoveMomentRequest and writes the outcome to feedState in a single
 * update.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.flow.update

class RemoveMomentFromListSuspend(
    private val viewModel: MomentFeedViewModel,
    private val moment: MomentDto
) {
    suspend fun run() {
        val result = ApiErrors.executeRequest(RemoveMomentRequest(moment, viewModel)::run)
        // Success drops the moment by id, turning null items into an empty list; failure keeps
        // items unchanged and shows ApiErrors.userMessage of the error.
        viewModel.feedState.update { value ->
            value.copy(
                items = result.fold(
                    onSuccess = { (value.items ?: emptyList()).filterNot { it.id == moment.id } },
                    onFailure = { value.items }
                ),
                message = result.fold(
                    onSuccess = { "Durum silindi" },
                    onFailure = { ApiErrors.userMessage(it) }
                )
            )
        }
    }
}
