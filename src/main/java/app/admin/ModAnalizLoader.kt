/*
 * Reloads the moderator analysis rows via ModAnalizAction, using the current filter and the
 * repository.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.ModAnalizSatiri
import androidx.compose.runtime.MutableState

internal class ModAnalizLoader(
    private val analizList: MutableState<List<ModAnalizSatiri>?>,
    private val analizError: MutableState<String?>,
    private val repository: AppState,
    private val analizFilter: MutableState<String>,
) {
    suspend fun invoke() {
        // Both states are cleared before the request, so old rows and errors vanish while it runs.
        analizList.value = null
        analizError.value = null
        val result = ApiErrors.executeRequest { ModAnalizAction(analizFilter, repository)() }
        // On failure the list stays null and only the error state carries a value.
        analizList.value = result.getOrNull()?.items
        analizError.value = result.exceptionOrNull()?.let(ApiErrors::userMessage)
    }
}
