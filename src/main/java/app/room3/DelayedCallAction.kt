/*
 * Waits 250 ms, then has the view model flush its pending counts.
 */
package app.room3

suspend fun delayedCallAction(viewModel: RoomViewModel) {
    kotlinx.coroutines.delay(250)
    viewModel.flushPendingCounts()
}
