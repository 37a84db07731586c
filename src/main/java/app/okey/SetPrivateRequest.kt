package app.okey

import com.pelvalin.app.data.net.OkeyPrivateBody

/**
 * Wraps setting vm's room private or public as a suspend lambda.
 */
internal fun setPrivateRequest(vm: OkeyTableViewModel, isPrivate: Boolean) = suspend {
    vm.appContainer.api.okeyPrivate(vm.roomId, OkeyPrivateBody(isPrivate))
}
