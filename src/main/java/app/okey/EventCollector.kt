package app.okey

import kotlinx.coroutines.CoroutineScope

/** Canlı durum akışını dinler. */
internal fun eventCollector(vm: OkeyViewModel): suspend CoroutineScope.() -> Unit = {
    vm.repo.liveState.collect(OkeyFlowCollector(vm, 2))
}
