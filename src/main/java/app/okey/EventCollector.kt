package app.okey

import kotlinx.coroutines.CoroutineScope

/** Canlı durum akışını dinler. */
internal fun eventCollector(vm: OkeyTableViewModel): suspend CoroutineScope.() -> Unit = {
    vm.appContainer.profileStateFlow.collect(OkeyEventCollector(vm, 2))
}
