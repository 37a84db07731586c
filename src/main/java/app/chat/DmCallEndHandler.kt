/*
 * Sends the end-call request and ignores its result, then syncs room state whether ending
 * succeeded or failed.
 */
package app.chat

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

internal class DmCallEndHandler(private val viewModel: DmViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = viewModel
        ApiErrors.executeRequest(DmCallEnder(owner))
        owner.appContainer.syncRoomState()
    }
}
