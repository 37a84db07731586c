/*
 * A hand-written suspend lambda that runs CylaRaViewModel.loadHomeFeed for one generation number.
 * Each start makes a fresh copy through create, and invoke drives it from label 0. The label field
 * steps a small state machine from starting the load to handling its resumption.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.cylara.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/** Loads every home section for request [generation] (CylaRaViewModel.setLoading). */
class SessionState(
    val generation: Int,
    completion: Continuation<Any?>?,
    val viewModel: CylaRaViewModel,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SessionState(generation, completion as Continuation<Any?>, viewModel)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope, completion as Continuation<*>) as SessionState).invokeSuspend(Result.success(Unit))

    /**
     * At label 0 the load is started, and COROUTINE_SUSPENDED goes back to the caller if it
     * suspends. At label 1 the result of that load arrives, and a failure is rethrown. Any other
     * label means resume was called before invoke.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // The label is set to 1 before the call, so if loadHomeFeed suspends and later
                // resumes this continuation, the machine enters the label 1 branch.
                if (suspend { viewModel.loadHomeFeed(generation) }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
