package app.room3

suspend fun delayedResetAction(viewModel: RoomViewModel) {
    // The flag is read after the 1.2 second wait, not at call time.
    kotlinx.coroutines.delay(1200)
    // Consume the pending flag before refreshing with its previous value
    val connect = viewModel.connectSockets
    viewModel.connectSockets = false
    viewModel.refreshViewers(connect)
}
