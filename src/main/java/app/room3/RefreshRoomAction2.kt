/*
 * Ignores the given scope and only asks the view model to load pouch rains.
 */
package app.room3

import kotlinx.coroutines.CoroutineScope

internal class RefreshRoomAction2(private val viewModel: RoomViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadPouchRains()
    }
}
