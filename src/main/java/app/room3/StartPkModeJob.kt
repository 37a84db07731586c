package app.room3

import com.pelvalin.app.data.net.PkModeBody

/** "pk" için stopMode çağrısından sonra PK modunu başlatma isteğini gönderir. */
class StartPkModeJob(
    private val viewModel: RoomViewModel,
    private val pkType: Int,
    private val pkValue: Int?
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Runs before the start request; if stopMode throws, startPkMode is never sent.
        viewModel.stopMode("pk")
        viewModel.appContainer.api.startPkMode(viewModel.roomId, PkModeBody(pkType, pkValue))
    }
}
