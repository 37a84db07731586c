package app.okey

import kotlinx.coroutines.CoroutineScope

/** Masa güncellemelerini dinler. */
internal fun tableStateCollector(vm: OkeyTableViewModel): suspend CoroutineScope.() -> Unit = {
    vm.appContainer.roomSocket.events.collect(OkeyEventCollector(vm, 0))
}
