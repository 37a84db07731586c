/*
 * Runs a family request, then clears busy and shows either the error's user message or the success
 * text.
 */
package app.family

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend inline fun FamilyMessageViewModel.familyRequestErrorUpdate(
    crossinline block: suspend () -> Unit,
    success: String
) {
    val result = ApiErrors.executeRequest { block() }
    state.update {
        val error = result.exceptionOrNull()
        it.copy(busy = false, message = if (error != null) ApiErrors.userMessage(error) else success)
    }
    // The refresh runs even after a failure, in its own coroutine, so this call does not wait for
    // it.
    viewModelScope.launch { refreshFamily() }
}
