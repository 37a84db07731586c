/*
 * Waits seven seconds, then clears the view model's boostHolder, whatever it holds by then.
 */
package app.room3

import kotlinx.coroutines.CoroutineScope

private class DelayedStateClear(private val viewModel: RoomViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(7_000)
        viewModel.boostHolder.value = null
    }
}
