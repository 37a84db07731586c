package app.room3

import com.pelvalin.app.data.net.TarzikaModeBody

/** "tarzika" için stopMode çağrısından sonra Tarzıka modunu başlatma isteğini gönderir. */
class StartTarzikaModeJob(
    private val viewModel: RoomViewModel,
    private val mode: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Runs first; if stopMode throws, the startTarzikaMode request is never sent.
        viewModel.stopMode("tarzika")
        viewModel.appContainer.api.startTarzikaMode(viewModel.roomId, TarzikaModeBody(mode))
    }
}
