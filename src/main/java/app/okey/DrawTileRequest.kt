package app.okey

import com.pelvalin.app.data.net.OkeyDrawBody

/**
 * Wraps a draw request naming from as a suspend lambda for vm's room.
 */
internal fun drawTileRequest(vm: OkeyTableViewModel, from: String) = suspend {
    vm.appContainer.api.okeyDraw(vm.roomId, OkeyDrawBody(from))
}
