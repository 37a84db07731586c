package app.okey

import com.pelvalin.app.data.net.OkeyDiscardBody

/**
 * The request is sent only when the returned lambda is invoked. finish travels with the tile.
 */
internal fun discardTileRequest(vm: OkeyViewModel, tile: Int, finish: Boolean) = suspend {
    vm.repo.api.okeyDiscard(vm.tableId, OkeyDiscardBody(tile, finish))
}
