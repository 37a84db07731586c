/*
 * Loads profile-screen data. The levels and agency fetches start concurrently in the given scope
 * while the own profile and then the public user are fetched in sequence, and all results are
 * merged into state.
 */
package app.earn

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal class UserStateLoader(private val viewModel: ProfileViewModel) {

    suspend fun load(scope: CoroutineScope) {
        val appState = viewModel.appState
        val deferredLevels = scope.async { viewModel.safeFetchLevels() }
        val deferredAgency = scope.async { viewModel.safeFetchMyAgency() }
        // A cached profile skips fetchMe; a fetched profile is also stored in appState.
        val profile = appState.profileStateFlow.value
            ?: ApiErrors.executeRequest(viewModel::fetchMe).getOrNull()
                ?.also { appState.setProfile(it) }
        val publicUser = profile?.id?.let { id ->
            ApiErrors.executeRequest { viewModel.fetchUser(id) }.getOrNull()
        }
        val levels = deferredLevels.await().getOrNull()
        val agency = deferredAgency.await().getOrNull()
        // Any null result keeps the previous field instead of clearing it.
        viewModel.stateFlow.update { it.copy(levels = levels ?: it.levels, `public` = publicUser ?: it.`public`, ajans = agency ?: it.ajans) }
    }
}
