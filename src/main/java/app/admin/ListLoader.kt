/*
 * Fetches a list through the repository and stores its items in a Compose state; the class is
 * itself a suspend function of CoroutineScope.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

class ListLoader(
    private val repository: AppState,
    private val targetState: MutableState<List<Any?>?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.safeCall { repository.fetchCokmeListesi() }
        // A failed call leaves the list empty (null).
        val dto = result.getOrNull()
        val list = dto?.items
        // Each run overwrites the state, so a failure after an earlier success replaces the shown
        // list with null.
        targetState.value = list
    }
}
