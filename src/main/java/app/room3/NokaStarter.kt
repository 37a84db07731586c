package app.room3

import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.NokaStartBody

class NokaStarter(private val viewModel: RoomViewModel, private val code: String) {
    suspend fun run() {
        var it = viewModel
        // This runs first. If it throws, the start request is never sent.
        it.ensureReady("tarznoka")
        var luck: LuckyApi = it.appContainer.luckyApi
        var vm: RoomViewModel = it
        var cd: String = code
        var body: NokaStartBody = NokaStartBody(cd)
        luck.startNoka(vm.roomId, body)
    }
}

/**
 * The own room that nokaOdamiAc ("Noka odamı aç") opened starts Town mode in the scene it left on
 * AppState.cachedToken, as OkeyRoomTable takes pendingOkeyLaunch; the scene is taken once.
 */
suspend fun startPendingTown(viewModel: RoomViewModel) {
    val scene = viewModel.appContainer.cachedToken ?: return
    viewModel.appContainer.cachedToken = null
    NokaStarter(viewModel, scene).run()
}
