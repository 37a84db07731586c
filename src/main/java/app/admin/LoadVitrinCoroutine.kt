/*
 * Loads the vitrin through ShowcaseLoader and publishes either the result or a user-facing error
 * message into the two Compose states.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.VitrinDto

internal suspend fun LoadVitrinCoroutine(
    repository: AppState,
    dtoState: MutableState<VitrinDto?>,
    errorState: MutableState<String?>,
) {
    // Each outcome sets both states, so neither old data nor an old error stays visible after a
    // reload.
    ApiErrors.executeRequest { ShowcaseLoader(repository) }
        .onSuccess {
            dtoState.value = it
            errorState.value = null
        }
        .onFailure { e ->
            dtoState.value = null
            errorState.value = ApiErrors.userMessage(e)
        }
}
