package app.feed

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * One planet load for [viewModel], filtered by the gender that [previous] (the state before loading
 * was set) held. Success fills the list, the online count and the women in rooms; a failure keeps
 * the old list and sets the error. Either way loading ends.
 */
class PlanetStateUpdater(val viewModel: PlanetViewModel, val previous: PlanetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiErrors.executeRequest { PlanetFetcher(viewModel, previous.gender).fetch() }
            .onSuccess { res ->
                viewModel.mutableState.update {
                    it.copy(
                        loading = false,
                        items = res.items,
                        onlineCount = res.items.count { u -> u.presence == "online" },
                        error = null,
                        odadakiKadinlar = res.items.filter { u -> u.gender == "female" && u.inRoomId != null },
                    )
                }
            }
            .onFailure { e -> viewModel.mutableState.update { it.copy(loading = false, error = ApiErrors.userMessage(e)) } }
    }
}
