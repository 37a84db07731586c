/*
 * Loads a CerceveListeDto into Compose state as a suspend lambda that takes a CoroutineScope. The
 * first run wraps a FetchFrames request in ApiErrors.executeRequest, which yields a Result either
 * at once or on resume. The shared tail then writes the items to listState on success, or writes a
 * user-facing message to errorState on failure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CerceveListeDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class CerceveListLoadSuspend(
    val app: AppState,
    val listState: MutableState<Any?>,
    val errorState: MutableState<String?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    var invokeCall = 0

    /**
     * The scope argument is ignored; only the captured states are copied into the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val listState = this.listState
        val errorState = this.errorState
        return CerceveListLoadSuspend(app, listState, errorState, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as CerceveListLoadSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = invokeCall
        val outcome: Result<Any?>
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // On resume the value is the Result produced by executeRequest, so it is cast rather
            // than unwrapped.
            outcome = result.getOrThrow() as Result<Any?>
        } else {
            result.getOrThrow()
            val request = FetchFrames(app)
            invokeCall = 1
            val value = suspend { ApiErrors.executeRequest { request.invoke() } }.startCoroutineUninterceptedOrReturn(this)
            if (value === suspended) return suspended
            outcome = value as Result<Any?>
        }
        // Success and failure are checked separately. A failed Result leaves listState unchanged,
        // and a successful one leaves errorState unchanged, so an earlier error message is not
        // cleared.
        val list = outcome.getOrNull() as CerceveListeDto?
        if (list != null) {
            listState.value = list.items
        }
        val error = outcome.exceptionOrNull()
        if (error != null) {
            val message = ApiErrors.userMessage(error)
            errorState.value = message
        }
        return Unit
    }
}
