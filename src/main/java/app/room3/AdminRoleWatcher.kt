/*
 * Endless polling loop: after a first 10-second wait, it checks every 10 seconds and refreshes
 * viewers with false when the current profile has an admin role; a null profile skips the refresh.
 */
package app.room3

import com.pelvalin.app.data.net.MeDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdminRoleWatcher(val viewModel: RoomViewModel) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        delay(10_000L)
        while (true) {
            val roles = viewModel.appContainer.profileStateFlow.value?.roles
            if (roles?.any { it.role == "admin" } == true) {
                viewModel.refreshViewers(false)
            }
            delay(10_000L)
        }
    }
}
