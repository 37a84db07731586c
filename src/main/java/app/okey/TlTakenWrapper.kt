package app.okey

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine that OkeyInitSuspendLambda launches in the table view model's scope: the room socket's tile updates
 * (tileStateCollector, OkeyEventCollector kind 1), collected for as long as the view model lives.
 */
internal class TlTakenWrapper(
    private val vm: OkeyTableViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        tileStateCollector(vm).startCoroutineUninterceptedOrReturn(scope, continuation as Continuation<Unit>)
}
