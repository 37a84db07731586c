/*
 * Runs LeaveFamilyCoroutine through apiCall and branches on the returned result. Success calls the
 * onSuccess callback, and failure writes an errorMessage into the view model's state.
 */
package app.family

import com.pelvalin.app.data.net.apiCall
import com.pelvalin.app.data.net.errorMessage
import kotlinx.coroutines.flow.update

/** Leave the family; on success run [onSuccess], otherwise show the error. */
class LeaveFamilyTask(
    private val onSuccess: () -> Unit,
    private val viewModel: FamilyMessageViewModel,
) {
    suspend operator fun invoke() {
        val result = apiCall(LeaveFamilyCoroutine(viewModel)::invoke)
        if (result.isSuccess) {
            onSuccess()
        } else if (result.isFailure) {
            viewModel.state.update { it.copy(message = result.exceptionOrNull()?.let { e -> errorMessage(e) }) }
        }
    }
}
