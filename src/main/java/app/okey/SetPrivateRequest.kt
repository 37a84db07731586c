package app.okey

import com.pelvalin.app.data.net.OkeyPrivateBody

/**
 * Each call of the returned lambda sends the request again with the same flag.
 */
internal fun setPrivateRequest(vm: OkeyViewModel, isPrivate: Boolean) = suspend {
    vm.repo.api.okeyPrivate(vm.tableId, OkeyPrivateBody(isPrivate))
}
