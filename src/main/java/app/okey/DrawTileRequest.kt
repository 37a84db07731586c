package app.okey

import com.pelvalin.app.data.net.OkeyDrawBody

/**
 * The from value is passed through unchecked. The request is sent only on invocation.
 */
internal fun drawTileRequest(vm: OkeyViewModel, from: String) = suspend {
    vm.repo.api.okeyDraw(vm.tableId, OkeyDrawBody(from))
}
