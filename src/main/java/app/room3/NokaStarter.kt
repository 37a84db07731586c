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
