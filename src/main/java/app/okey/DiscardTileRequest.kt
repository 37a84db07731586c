/*
 * Wraps a discard of tile, with the finish flag, as a suspend lambda for vm's room.
 */
package app.okey

import com.pelvalin.app.data.net.OkeyDiscardBody

internal fun discardTileRequest(vm: OkeyTableViewModel, tile: Int, finish: Boolean) = suspend {
    vm.appContainer.api.okeyDiscard(vm.roomId, OkeyDiscardBody(tile, finish))
}
