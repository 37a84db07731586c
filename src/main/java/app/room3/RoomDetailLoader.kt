/*
 * Applies a fetched room detail through syncRoom, passing whether this is the initial load, and
 * only afterwards refreshes the user's wallet.
 */
package app.room3

import com.pelvalin.app.data.net.RoomDetail
import kotlinx.coroutines.CoroutineScope

private class RoomDetailLoader(
    private val viewModel: RoomViewModel,
    private val room: RoomDetail,
    private val initial: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncRoom(room, initial)
        viewModel.refreshMyWallet()
    }
}
