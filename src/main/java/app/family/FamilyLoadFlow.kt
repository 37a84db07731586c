package app.family

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class FamilyLoadFlow(private val owner: LiveViewModel) {
    suspend fun load(scope: CoroutineScope) {
        // Ailem ve liste eş zamanlı çekilir.
        val mine = scope.async { FamilyResultTask(owner).run() }
        val familiesCall = scope.async { FamilyFetchCoroutine(owner).run() }
        // Failed calls leave mine null and items empty, yet mineLoaded is always set true.
        owner.uiStateFlow.update { state ->
            state.copy(
                mine = mine.await().getOrNull()?.family,
                mineLoaded = true,
                items = familiesCall.await().getOrNull()?.items ?: emptyList(),
            )
        }
    }
}
