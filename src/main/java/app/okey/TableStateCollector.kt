package app.okey

import kotlinx.coroutines.CoroutineScope

/** Masa güncellemelerini dinler. */
internal fun tableStateCollector(vm: OkeyViewModel): suspend CoroutineScope.() -> Unit = {
    vm.repo.socket.tableUpdates.collect(OkeyFlowCollector(vm, 0))
}
