/*
 * Fetches the user's own family and the family list concurrently, then stores both in the owner's
 * UI state in a single update; invoke only forwards to load.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FamiliesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class FamilyLoadFlow(private val owner: LiveViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load(scope)

    suspend fun load(scope: CoroutineScope) {
        // Ailem ve liste eş zamanlı çekilir.
        val mine = scope.async { FamilyResultTask(owner).run() }
        val familiesCall = scope.async { ApiErrors.executeRequest(FamilySearchFetch(owner)) }
        // mineLoaded becomes true even when the own-family call failed and mine stays null; a
        // failed or null list call gives an empty items list.
        owner.uiStateFlow.update { state ->
            state.copy(
                mine = mine.await().getOrNull()?.family,
                mineLoaded = true,
                items = (familiesCall.await().getOrNull() as FamiliesResponse?)?.items ?: emptyList(),
            )
        }
    }
}
