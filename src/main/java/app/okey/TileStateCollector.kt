package app.okey

import kotlinx.coroutines.CoroutineScope

/** Taş güncellemelerini dinler. */
internal fun tileStateCollector(vm: OkeyTableViewModel): suspend CoroutineScope.() -> Unit = {
    vm.appContainer.roomSocket.events.collect(OkeyEventCollector(vm, 1))
}
