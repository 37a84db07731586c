/*
 * Calls loadPouchRains with "pk", then asks the api to start PK mode for roomId with mode and
 * option.
 */
package app.room3

import com.pelvalin.app.data.net.PkModeBody

private class PkModeStartCoroutine(private val viewModel: RoomViewModel, private val mode: Int, private val option: Int?) {
    suspend fun run() = viewModel.loadPouchRains("pk").let {
        with(viewModel.appContainer.api) { startPkMode(viewModel.roomId, PkModeBody(mode, option)) }
    }
}
