/*
 * Buys a background for the view model's room through luckyApi and returns the call's result. Each
 * run builds its body from a newly generated random UUID string.
 */
package app.room3

import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.PurchaseBackgroundBody
import java.util.UUID

class BackgroundPurchase(private val viewModel: RoomViewModel) {
    suspend fun run(): Any? {
        var it = viewModel
        var luck: LuckyApi = it.appContainer.luckyApi
        var vm: RoomViewModel = it
        var _key = UUID.randomUUID().toString()
        var body: PurchaseBackgroundBody = PurchaseBackgroundBody(_key)
        return luck.purchaseRoomBackground(vm.roomId, body)
    }
}
