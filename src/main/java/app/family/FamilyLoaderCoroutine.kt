/*
 * Runs loadFamily once for a FamilyMessageViewModel, written as a suspend lambda state machine.
 * invoke makes a fresh instance through create and starts it, and invokeSuspend steps on label.
 * The suppressions allow extending the internal SuspendLambda base.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.family

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** The coroutine StartUpdateLoopAction launches in the view model's scope: one [loadFamily] of [viewModel]. */
@Suppress("UNCHECKED_CAST")
class FamilyLoader(
    val viewModel: FamilyMessageViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FamilyLoader(viewModel, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as FamilyLoader).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (label == 0) {
            label = 1
            // If the load suspends, COROUTINE_SUSPENDED is returned upward and this object is
            // resumed later. By then label is already 1, so the resumption skips the load, and
            // getOrThrow rethrows any failure.
            val value = suspend { loadFamily(viewModel) }.startCoroutineUninterceptedOrReturn(this)
            if (value === COROUTINE_SUSPENDED) return value
        }
        return Unit
    }
}
