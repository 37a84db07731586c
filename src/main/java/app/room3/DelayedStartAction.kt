/*
 * Waits one second, then has the view model flush its pending gifts.
 */
package app.room3

suspend fun delayedStartAction(viewModel: RoomViewModel) {
    kotlinx.coroutines.delay(1000)
    viewModel.flushPendingGifts()
}
