package app.okey

import kotlinx.coroutines.CoroutineScope

/** Taş güncellemelerini dinler. */
internal fun tileStateCollector(vm: OkeyViewModel): suspend CoroutineScope.() -> Unit = {
    vm.repo.socket.tileUpdates.collect(OkeyFlowCollector(vm, 1))
}
